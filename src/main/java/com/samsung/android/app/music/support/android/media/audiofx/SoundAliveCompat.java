/*
 * Exposes a SoundAlive 3D effect for an audio session behind one interface, picking a SEP
 * implementation built on SemSoundAlive or an SDL one built on SoundAliveSdlCompat once, in the
 * constructor, from SUPPORT_SEP. The preset and extra constants are set in static blocks so that
 * each platform sees its own numbering. The SEP implementation creates its native object lazily:
 * any failure releases it and leaves the field null, and the next set3DEffectPosition call tries
 * to create it again. Errors from either backend are forwarded to the caller's OnErrorListener.
 */
package com.samsung.android.app.music.support.android.media.audiofx;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.media.audiofx.SemSoundAlive;

import com.samsung.android.app.music.support.sdl.android.media.audiofx.SoundAliveSdlCompat;

public class SoundAliveCompat {
    private final ISoundAliveCompat IMPL;

    public static int PRESET_NORMAL = 0;
    public static int PRESET_POP = 1;
    public static int PRESET_ROCK = 2;
    /**
     * Left unset here and filled in by the static block below, because their values differ by
     * platform.
     */
    public static int PRESET_JAZZ;
    public static int PRESET_CLASSIC;
    public static int PRESET_USER;

    public static class LegacyPresetConstants {

        public static int PRESET_DANCE = 3;
        public static int PRESET_SAMSUNG_TUBE_SOUND = 17;
        public static int PRESET_VOCAL = 6;
        public static int PRESET_BASS_BOOST = 7;
        public static int PRESET_TREBLE_BOOST = 8;
        public static int PRESET_MTHEATER = 9;
        public static int PRESET_EXTERNALIZATION = 10;
        public static int PRESET_CAFE = 11;
        public static int PRESET_CONCERT_HALL = 12;

    }

    /**
     * Both branches assign identical values, so SET_PRESET is 16, SET_USER_EQ_DATA is 32 and
     * SET_USER_EXT_PARAM is 2048 on either platform.
     */
    public static class LegacyExtra {
        public static int SET_PRESET;
        public static int SET_USER_EQ_DATA;
        public static int SET_USER_EXT_PARAM;

        static {
            if (SUPPORT_SEP) {
                SET_PRESET = 16;
                SET_USER_EQ_DATA = 32;
                SET_USER_EXT_PARAM = 2048;
            } else {
                //sdl
                SET_PRESET = 16;
                SET_USER_EQ_DATA = 32;
                SET_USER_EXT_PARAM = 2048;
            }
        }
    }

    static {
        // Runs after the field initializers above, so these assignments are the final values.
        // Normal, pop and rock match on both platforms. For jazz, SEP gives 3 and SDL gives 4; for
        // user, SEP gives 5 and SDL gives 13.
        if (SUPPORT_SEP) {
            PRESET_NORMAL = 0;
            PRESET_POP = 1;
            PRESET_ROCK = 2;
            PRESET_JAZZ = 3;
            PRESET_CLASSIC = 4;
            PRESET_USER = 5;
        } else {
            PRESET_NORMAL = 0;
            PRESET_POP = 1;
            PRESET_ROCK = 2;
            PRESET_JAZZ = 4;
            PRESET_CLASSIC = 5;
            PRESET_USER = 13;
        }
    }

    /**
     * SUPPORT_SEP is a static constant, so the implementation chosen here stays the same for the
     * whole life of this object.
     */
    public SoundAliveCompat(int priority, int audioSession, OnErrorListener onErrorListener) {
        if (SUPPORT_SEP) {
            IMPL = new SepSoundAliveCompatImpl(priority, audioSession, onErrorListener);
        } else {
            IMPL = new SdlSoundAliveCompatImpl(priority, audioSession, onErrorListener);
        }
    }

    /**
     * SEP always reports 3D support; the SDL answer comes from SoundAliveSdlCompat.
     */
    public static boolean isSupport3DEffect() {
        if (SUPPORT_SEP) {
            return true;
        } else {
            return SoundAliveSdlCompat.isSupport3DEffect();
        }
    }

    public void release() {
        IMPL.release();
    }

    public void set3DEffectPosition(boolean isOn, double position) {
        IMPL.set3dEffectPosition(isOn, position);
    }

    public interface OnErrorListener {
        void onError();
    }

    interface ISoundAliveCompat {
        void release();

        void set3dEffectPosition(boolean isOn, double position);

    }

    /**
     * Adapts the SDL error callback to OnErrorListener. The listener is called directly on each
     * error, so it needs to be non-null.
     */
    private static class SdlSoundAliveCompatImpl implements ISoundAliveCompat {
        private final SoundAliveSdlCompat mSoundAliveCompat;

        SdlSoundAliveCompatImpl(int priority, int audioSession, final OnErrorListener listener) {
            mSoundAliveCompat = new SoundAliveSdlCompat(priority, audioSession, new SoundAliveSdlCompat.OnSdlErrorListener() {
                @Override
                public void onError() {
                    listener.onError();
                }
            });
        }

        @Override
        public void release() {
            mSoundAliveCompat.release();
        }

        @Override
        public void set3dEffectPosition(boolean isOn, double position) {
            mSoundAliveCompat.set3DEffectPosition(isOn, position);
        }
    }

    /**
     * Keeps the constructor arguments so that the SemSoundAlive can be rebuilt after it has been
     * released.
     */
    private static class SepSoundAliveCompatImpl implements ISoundAliveCompat {
        private final int mPriority;
        private final int mAudioSession;
        private final OnErrorListener mOnErrorListener;
        private SemSoundAlive mSemSoundAlive;

        public SepSoundAliveCompatImpl(int priority, int audioSession, OnErrorListener onErrorListener) {
            mPriority = priority;
            mAudioSession = audioSession;
            mOnErrorListener = onErrorListener;
            ensureSoundAlive();
        }

        /**
         * If construction or listener registration throws, release() leaves mSemSoundAlive null
         * rather than half set up.
         */
        private void ensureSoundAlive() {
            try {
                mSemSoundAlive = new SemSoundAlive(mPriority, mAudioSession);
                mSemSoundAlive.setErrorListener(new SemSoundAlive.OnErrorListener() {
                    @Override
                    public void onError() {
                        mOnErrorListener.onError();
                    }
                });
            } catch (Exception e) {
                release();
            }
        }

        /**
         * The error listener is detached before release so that no callback reaches the caller
         * afterward. Nulling the field lets a later set3dEffectPosition recreate the object.
         */
        @Override
        public void release() {
            if (mSemSoundAlive != null) {
                mSemSoundAlive.setErrorListener(null);
                mSemSoundAlive.release();
                mSemSoundAlive = null;
            }
        }

        @Override
        public void set3dEffectPosition(boolean isOn, double position) {
            // Retries creation after an earlier failure or release. If creation fails again, the
            // call does nothing.
            if (mSemSoundAlive == null) ensureSoundAlive();
            if (mSemSoundAlive != null) {
                try {
                    mSemSoundAlive.set3dEffectPosition(isOn, position);
                } catch (Exception e) {
                    e.printStackTrace();
                    release();
                }
            }
        }
    }

}
