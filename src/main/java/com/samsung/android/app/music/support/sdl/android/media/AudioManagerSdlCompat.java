/*
 * Exposes AudioManager constants and static pass-throughs that the public SDK does not declare, so
 * callers reach them through one class. Each method delegates directly, except the smart volume
 * setter, which is gated on Sdl.VERSION.
 */
package com.samsung.android.app.music.support.sdl.android.media;

import android.media.AudioManager;

import com.samsung.android.app.music.support.sdl.Sdl;

public class AudioManagerSdlCompat {
    public static final String ACTION_AUDIO_BECOMING_NOISY_SEC = "android.media.AUDIO_BECOMING_NOISY_SEC";

    public static final int SOUNDALIVE_SET_PRESET = 16;

    public static final int SOUNDALIVE_SET_EQ_DATA = 32;

    public static final int SOUNDALIVE_SET_SPEED = 1024;

    public static final int SOUNDALIVE_SET_EXT_PARAM = 2048;

    public static int getEarProtectLimitIndex() {
        return AudioManager.getEarProtectLimitIndex();
    }

    public static void setSmartVoumeEnable(boolean enable) {
        // At Sdl.VERSION 2301 or above the call is skipped, so the method does nothing there.
        if (Sdl.VERSION < 2301) {
            AudioManager.setSmartVoumeEnable(enable);
        }
    }

    public static boolean isFMActive(AudioManager am) {
        return am.isFMActive();
    }

    public static boolean isHdmiConnected(AudioManager am) {
        return am.isHdmiConnected();
    }

    public static boolean isRecordActive(AudioManager am) {
        return am.isRecordActive();
    }
}
