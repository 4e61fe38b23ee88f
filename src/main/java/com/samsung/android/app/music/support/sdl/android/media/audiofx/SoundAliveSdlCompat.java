/*
 * Wraps a SoundAlive audio effect for one audio session so that equalizer, preset, strength,
 * square-position and 3D settings can be applied without exceptions reaching the caller. The
 * effect is built in the constructor and rebuilt lazily: each effect call first recreates it if
 * the field is null. Any exception or error is logged and followed by release(), which nulls the
 * field so the next call builds a fresh instance. Getters return 0, an empty array or an empty
 * string when no effect is available. On older builds the 3D position goes through a reflected
 * method that is looked up once and cached.
 */
package com.samsung.android.app.music.support.sdl.android.media.audiofx;

import android.media.audiofx.SoundAlive;
import android.os.Build;
import android.util.Log;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.app.music.support.sdl.Sdl;

import java.lang.reflect.Method;

public class SoundAliveSdlCompat {
    /**
     * Same values as AudioManagerSdlCompat's SOUNDALIVE_SET_PRESET, SOUNDALIVE_SET_EQ_DATA and
     * SOUNDALIVE_SET_EXT_PARAM (16, 32, 2048).
     */
    public static class LegacyExtra {
        public static final int SET_PRESET = 16;

        public static final int SET_USER_EQ_DATA = 32;

        public static final int SET_USER_EXT_PARAM = 2048;
    }

    /**
     * Together with the public presets and PRESET_USER, these cover every value from 0 to 13 plus
     * 17, with no two presets sharing a value.
     */
    public static class LegacyPresetConstants {
        public static final int PRESET_BASS_BOOST = 7;

        public static final int PRESET_CAFE = 11;

        public static final int PRESET_CONCERT_HALL = 12;

        public static final int PRESET_DANCE = 3;

        public static final int PRESET_EXTERNALIZATION = 10;

        public static final int PRESET_MTHEATER = 9;

        public static final int PRESET_SAMSUNG_TUBE_SOUND = 17;

        public static final int PRESET_TREBLE_BOOST = 8;

        public static final int PRESET_VOCAL = 6;
    }

    public interface OnSdlErrorListener {
        void onError();
    }

    public static final int PRESET_CLASSIC = 5;

    public static final int PRESET_JAZZ = 4;

    public static final int PRESET_NORMAL = 0;

    public static final int PRESET_POP = 1;

    public static final int PRESET_ROCK = 2;

    // User Preset
    public static final int PRESET_USER = 13;

    private static final String LOG_TAG = "SMUSIC-" + SoundAliveSdlCompat.class.getSimpleName();

    /**
     * A Boolean rather than a boolean, so that null can mean the legacy method has not been probed
     * yet.
     */
    private static Boolean sIsSupportLegacyAPI = null;

    /**
     * Reflected set3DPosition(boolean, double); it is only meaningful once sIsSupportLegacyAPI is
     * true.
     */
    private static Method sLegacySet3DPosition;

    /**
     * Called from the effect's error callback without a null check, so it must be non-null if the
     * effect reports an error.
     */
    private final OnSdlErrorListener mOnErrorListener;

    private final int mAudioSessionId;

    /**
     * Null before creation succeeds, after release() and after any failed call; every effect
     * method re-creates it on demand.
     */
    private SoundAlive mSoundAlive;

    private final int mPriority;

    /**
     * Tries to create the effect right away. A failure is not thrown; it leaves the effect null
     * until a later call retries.
     */
    public SoundAliveSdlCompat(int priority, int audioSession, OnSdlErrorListener errorListener) {
        mPriority = priority;
        mAudioSessionId = audioSession;
        mOnErrorListener = errorListener;
        ensureSoundAlive();
    }

    /**
     * A failure during construction or listener setup is logged, and release() leaves the field
     * null. Callers then get the fallback value, and the next call tries again.
     */
    private void ensureSoundAlive() {
        try {
            mSoundAlive = new SoundAlive(mPriority, mAudioSessionId);
            // The listener is attached only when this version check passes; release() uses the
            // same check to detach it.
            if (Sdl.VERSION >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                mSoundAlive.setErrorListener(new SoundAlive.OnErrorListener() {
                    @Override
                    public void onError() {
                        mOnErrorListener.onError();
                    }
                });
            }
        } catch (Exception | Error e) {
            Log.e(LOG_TAG, "ensureSoundAlive()", e);
            release(); // re-try
        }
    }

    /**
     * Static: true on Sdl 2301 or above; otherwise true only if the reflected legacy method
     * exists.
     */
    public static boolean isSupport3DEffect() {
        if (Sdl.VERSION >= 2301) {
            return true;
        } else {
            return isSupportLegacyApi();
        }
    }

    /**
     * Probes once and caches both the method and the result; later calls return the cached flag
     * without reflecting again.
     */
    private static boolean isSupportLegacyApi() {
        if (null == sIsSupportLegacyAPI) {
            sLegacySet3DPosition = ReflectionUtils.getMethod("android.media.audiofx.SoundAlive", "set3DPosition", boolean.class,
                    double.class);
            sIsSupportLegacyAPI = sLegacySet3DPosition != null;
        }
        return sIsSupportLegacyAPI;
    }

    private static void legacySet3DPosition(SoundAlive soundAlive, boolean activate, double intensity) {
        if (!isSupportLegacyApi()) {
            return;
        }
        // This path has no try/catch and never calls release(), so how failures are handled is up
        // to ReflectionUtils.invoke.
        ReflectionUtils.invoke(sLegacySet3DPosition, soundAlive, activate, intensity);
    }

    /**
     * Returns an empty array, not null, when the effect cannot be created or the call throws.
     */
    public short[] getBandLevelRange() {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                return mSoundAlive.getBandLevelRange();
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "getBandLevelRange()", e);
                release(); // re-try
            }
        }
        return new short[0];
    }

    public int getNumberOfBands() {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                return mSoundAlive.getNumberOfBands();
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "getNumberOfBands()", e);
                release(); // re-try
            }
        }
        return 0;
    }

    public int getNumberOfPreset() {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                return mSoundAlive.getNumberOfPresets();
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "getNumberOfPreset()", e);
                release(); // re-try
            }
        }
        return 0;
    }

    /**
     * Returns an empty string on failure, so callers cannot tell a failed lookup from an empty
     * name.
     */
    public String getPresetName(short preset) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                return mSoundAlive.getPresetName(preset);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "getPresetName()", e);
                release(); // re-try
            }
        }
        return "";
    }

    public short getRoundedStrength(short type) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                return mSoundAlive.getRoundedStrength(type);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "getRoundedStrength()", e);
                release(); // re-try
            }
        }
        return 0;
    }

    /**
     * The field is nulled even when detaching or releasing throws, which lets later calls rebuild
     * the effect; calling release twice does nothing the second time.
     */
    public void release() {
        if (mSoundAlive != null) {
            try {
                if (Sdl.VERSION >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    // Clear error listener before release
                    mSoundAlive.setErrorListener(null);
                }
                mSoundAlive.release();
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "release()", e);
            }
            mSoundAlive = null;
        }
    }

    public void set3DEffectPosition(boolean activate, double intensity) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            // Three tiers: a direct call on 2301 or above, the reflected legacy call on older
            // builds that pass the version check, and nothing otherwise.
            if (Sdl.VERSION >= 2301) {
                try {
                    mSoundAlive.set3DEffectPosition(activate, intensity);
                } catch (Exception | Error e) {
                    Log.e(LOG_TAG, "set3DEffectPosition()", e);
                    release(); // re-try
                }
            } else if (Sdl.VERSION >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                legacySet3DPosition(mSoundAlive, activate, intensity);
            }
        }
    }

    public void setBandLevel(short band, short level) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                mSoundAlive.setBandLevel(band, level);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "setBandLevel()", e);
                release(); // re-try
            }
        }
    }

    public void setEnabled(boolean enable) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                mSoundAlive.setEnabled(enable);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "setEnabled()", e);
                release(); // re-try
            }
        }
    }

    public void setSquarePosition(int row, int column) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                // Row and column are passed through unchecked; any failure is caught, logged with
                // both values, and followed by release().
                mSoundAlive.setSquarePostion(row, column);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "setSquarePosition() row : " + row + ", col : " + column, e);
                release(); // re-try
            }
        }
    }

    public void setStrength(short type, short strength) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                mSoundAlive.setStrength(type, strength);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "setStrength() type : " + type + "strength : " + strength, e);
                release(); // re-try
            }
        }
    }

    /**
     * Takes a short while the PRESET_ constants are int, so callers cast, for example (short)
     * PRESET_ROCK, which is 2.
     */
    public void usePreset(short preset) {
        if (mSoundAlive == null) {
            ensureSoundAlive();
        }
        if (mSoundAlive != null) {
            try {
                mSoundAlive.usePreset(preset);
            } catch (Exception | Error e) {
                Log.e(LOG_TAG, "usePreset()", e);
                release(); // re-try
            }
        }
    }
}
