/*
 * Owns one MySound effect created in the constructor for a priority and audio session, and
 * forwards enable, per-band gain and release to it. The field is final, so the effect is never
 * recreated.
 */
package com.samsung.android.app.music.support.sdl.android.media.audiofx;

import android.media.audiofx.MySound;

public class MySoundSdlCompat {
    private final MySound mMySound;

    public MySoundSdlCompat(int priority, int audioSession) {
        mMySound = new MySound(priority, audioSession);
    }

    public void release() {
        mMySound.release();
    }

    public int setEnabled(boolean enabled) {
        return mMySound.setEnabled(enabled);
    }

    public void setGain(int[] bandId, int[] level) {
        mMySound.setGain(bandId, level);
    }
}
