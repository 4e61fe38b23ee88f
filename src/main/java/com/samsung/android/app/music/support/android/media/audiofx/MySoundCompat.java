/*
 * Wraps a sound effect bound to an audio session, building the underlying MySoundSdlCompat only
 * when SUPPORT_SEP is false. With SUPPORT_SEP true the wrapped object stays null, so release and
 * setGain do nothing and setEnabled returns 0.
 */
package com.samsung.android.app.music.support.android.media.audiofx;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import com.samsung.android.app.music.support.sdl.android.media.audiofx.MySoundSdlCompat;

public class MySoundCompat {
    private final MySoundSdlCompat mMySoundSdlCompat;

    public MySoundCompat(int priority, int audioSession) {
        if (!SUPPORT_SEP) {
            mMySoundSdlCompat = new MySoundSdlCompat(priority, audioSession);
        } else {
            // A null field marks the no-op mode that every method below checks before delegating.
            mMySoundSdlCompat = null;
        }
    }

    public void release() {
        if (mMySoundSdlCompat != null) {
            mMySoundSdlCompat.release();
        }
    }

    public int setEnabled(boolean enabled) {
        if (mMySoundSdlCompat != null) {
            return mMySoundSdlCompat.setEnabled(enabled);
        }
        return 0;
    }

    public void setGain(int[] gainLevel, int[] band) {
        if (mMySoundSdlCompat != null) {
            mMySoundSdlCompat.setGain(gainLevel, band);
        }
    }
}
