/*
 * Wraps SamsungAudioManager so callers can read and write fine-grained media volume and query
 * output state on devices where that class may be missing. A static initializer sets the
 * volume-change broadcast strings, as literals on newer platforms or by reflection on AudioManager
 * otherwise. It then probes once whether SamsungAudioManager and its fine-volume getter and setter
 * exist. Instances create the wrapped manager only when the class was found, and every instance
 * method checks it for null first, falling back to 0, false or no action.
 */
package com.samsung.android.app.music.support.sdl.android.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.SamsungAudioManager;
import android.os.Build;

import com.samsung.android.app.music.support.sdl.ReflectionUtils;
import com.samsung.android.app.music.support.sdl.Sdl;

import java.lang.reflect.Method;

public final class SamsungAudioManagerCompat {
    /**
     * True only when both getFineMediaVolume() and setFineMediaVolume(int) were found by
     * reflection; fixed once in the static initializer.
     */
    private static final boolean HAS_FINE_VOLUME_METHOD;

    private static final boolean HAS_SAMSUNG_AUDIO_MANGER;

    private static final int UNDEFINED = 0;

    /**
     * Not final; filled by the static initializer, from AudioManager by reflection on older
     * platforms.
     */
    public static String VOLUME_CHANGED_ACTION;

    public static String EXTRA_VOLUME_STREAM_TYPE;

    public static String EXTRA_VOLUME_STREAM_VALUE;

    static {
        if (Sdl.VERSION >= 2102 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
            EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";
            EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE";
        } else {
            VOLUME_CHANGED_ACTION = (String) ReflectionUtils.getField("android.media.AudioManager", "VOLUME_CHANGED_ACTION",
                    "");
            EXTRA_VOLUME_STREAM_TYPE = (String) ReflectionUtils.getField("android.media.AudioManager", "EXTRA_VOLUME_STREAM_TYPE",
                    "");
            EXTRA_VOLUME_STREAM_VALUE = (String) ReflectionUtils.getField("android.media.AudioManager", "EXTRA_VOLUME_STREAM_VALUE",
                    "");
        }
        // Probed once per process; these flags gate the constructor and the legacy fine-volume
        // paths.
        HAS_SAMSUNG_AUDIO_MANGER = hasSamsungAudioManger();
        HAS_FINE_VOLUME_METHOD = hasFineVolumeMethod();
    }

    private final SamsungAudioManager mSamsungAudioManager;

    /**
     * Leaves the wrapped manager null when the class is missing, so instance methods skip it
     * instead of failing.
     */
    public SamsungAudioManagerCompat(Context context) {
        if (SamsungAudioManagerCompat.HAS_SAMSUNG_AUDIO_MANGER) {
            mSamsungAudioManager = new SamsungAudioManager(context);
        } else {
            mSamsungAudioManager = null;
        }
    }

    /**
     * Static, so it needs no instance; below Sdl 2301 it returns UNDEFINED (0) without touching
     * SamsungAudioManager.
     */
    public static int getDeviceOut(int stream) {
        if (Sdl.VERSION >= 2301) {
            return SamsungAudioManager.getDeviceOut(stream);
        }
        return UNDEFINED;
    }

    private static boolean hasFineVolumeMethod() {
        Method getFineMediaVolume = ReflectionUtils.getMethod("android.media.SamsungAudioManager", "getFineMediaVolume");

        Method setFineMediaVolume = ReflectionUtils.getMethod("android.media.SamsungAudioManager", "setFineMediaVolume", int.class);

        return getFineMediaVolume != null && setFineMediaVolume != null;
    }

    private static boolean hasSamsungAudioManger() {
        return ReflectionUtils.hasClass("android.media.SamsungAudioManager");
    }

    /**
     * Needs both probes to succeed and ignores Sdl.VERSION, so getFineVolume's 2302 path can still
     * run when this returns false, as long as the class exists.
     */
    public static boolean isSupportFineVolume() {
        return HAS_SAMSUNG_AUDIO_MANGER && HAS_FINE_VOLUME_METHOD;
    }

    /**
     * Legacy path example: stream volume 5 and fine offset 7 give 5 * 10 + 7 = 57. Returns
     * UNDEFINED when the manager is absent or neither path applies.
     */
    public int getFineVolume(AudioManager audioManager, int audioStream) {
        if (mSamsungAudioManager != null) {
            if (Sdl.VERSION >= 2302) {
                return mSamsungAudioManager.getFineVolume(AudioManager.STREAM_MUSIC);
            } else if (HAS_FINE_VOLUME_METHOD) {
                // Each stream volume step holds ten fine steps
                return audioManager.getStreamVolume(audioStream) * 10
                        + mSamsungAudioManager.getFineMediaVolume();
            }
        }
        return UNDEFINED;
    }

    /**
     * Returns only the raw fine offset, without the stream steps that getFineVolume folds in.
     */
    @Deprecated
    public int getFineVolumeOffset() {
        if (mSamsungAudioManager != null) {
            return mSamsungAudioManager.getFineMediaVolume();
        }
        return UNDEFINED;
    }

    /**
     * Returns false when the version check fails or no wrapped manager exists.
     */
    public boolean isSafeMediaVolumeDeviceOn() {
        if (Build.VERSION.SDL_INT >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return mSamsungAudioManager != null && mSamsungAudioManager.isSafeMediaVolumeDeviceOn();
        }
        return false;
    }

    public boolean isSplitSoundOn() {
        if (Build.VERSION.SDL_INT >= 2103 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return mSamsungAudioManager != null && mSamsungAudioManager.isSplitSoundOn();
        }
        return false;
    }

    /**
     * Inverse of getFineVolume: on the legacy path, 57 splits into stream volume 57 / 10 = 5 and
     * offset 57 % 10 = 7. The stream volume is set before the offset. Does nothing when the
     * manager is absent.
     */
    public void setFineVolume(AudioManager audioManager, int audioStream, int volume, int flags) {
        if (mSamsungAudioManager != null) {
            if (Sdl.VERSION >= 2302) {
                mSamsungAudioManager.setFineVolume(audioStream, volume, flags);
            } else if (HAS_FINE_VOLUME_METHOD) {
                int largeSteps = volume / 10;
                int smallSteps = volume % 10;
                audioManager.setStreamVolume(audioStream, largeSteps, flags);
                mSamsungAudioManager.setFineMediaVolume(smallSteps);
            }
        }
    }

    /**
     * Writes the offset alone and leaves the stream volume as it is.
     */
    @Deprecated
    public void setFineVolumeOffset(int value) {
        if (mSamsungAudioManager != null) {
            mSamsungAudioManager.setFineMediaVolume(value);
        }
    }
}
