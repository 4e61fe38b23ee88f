/*
 * Reads the thumb geometry and the fluid flag of an AbsSeekBar, and sets the fluid flag, the mode
 * and the dual-color overlap. Each method checks SamsungSdk.SUPPORT_SEP and calls either the
 * sem-prefixed method on the seek bar or the same-named method of AbsSeekBarSdlCompat. The three
 * geometry getters share one pattern: they take semGetThumbBounds and derive a single number from
 * it, returning 0 when no bounds come back.
 */
package com.samsung.android.app.music.support.android.widget;

import android.graphics.Rect;
import android.widget.AbsSeekBar;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.widget.AbsSeekBarSdlCompat;

public class AbsSeekBarCompat {

    /**
     * Example: bounds with left 10, top 20, right 50 and bottom 60 give centerX 30 here. The two
     * methods below give centerY 40 and height 40 from the same bounds.
     */
    public static int getThumbCentralX(AbsSeekBar absSeekBar) {
        if (SamsungSdk.SUPPORT_SEP) {
            Rect rect = absSeekBar.semGetThumbBounds();
            // A 0 result from null bounds looks the same as a real centre at x 0.
            return rect != null ? rect.centerX() : 0;
        } else {
            return AbsSeekBarSdlCompat.getThumbCentralX(absSeekBar);
        }
    }

    public static int getThumbCentralY(AbsSeekBar absSeekBar) {
        if (SamsungSdk.SUPPORT_SEP) {
            Rect rect = absSeekBar.semGetThumbBounds();
            return rect != null ? rect.centerY() : 0;
        } else {
            return AbsSeekBarSdlCompat.getThumbCentralY(absSeekBar);
        }
    }

    public static int getThumbHeight(AbsSeekBar absSeekBar) {
        if (SamsungSdk.SUPPORT_SEP) {
            Rect rect = absSeekBar.semGetThumbBounds();
            return rect != null ? rect.height() : 0;
        } else {
            return AbsSeekBarSdlCompat.getThumbHeight(absSeekBar);
        }
    }

    public static boolean isFluidEnabled(AbsSeekBar absSeekBar) {
        if (SamsungSdk.SUPPORT_SEP) {
            return absSeekBar.semIsFluidEnabled();
        } else {
            return AbsSeekBarSdlCompat.isFluidEnabled(absSeekBar);
        }
    }

    public static void setFluidEnabled(AbsSeekBar absSeekBar, boolean fluidEnabled) {
        if (SamsungSdk.SUPPORT_SEP) {
            absSeekBar.semSetFluidEnabled(fluidEnabled);
        } else {
            AbsSeekBarSdlCompat.setFluidEnabled(absSeekBar, fluidEnabled);
        }
    }

    public static void setMode(AbsSeekBar absSeekBar) {
        if (SamsungSdk.SUPPORT_SEP) {
            // The mode is fixed at 3 on this path, so callers cannot choose another one.
            absSeekBar.semSetMode(3);
        } else {
            AbsSeekBarSdlCompat.setMode(absSeekBar);
        }
    }

    public static void setOverlapPointForDualColor(AbsSeekBar absSeekBar, int value) {
        if (SamsungSdk.SUPPORT_SEP) {
            absSeekBar.semSetOverlapPointForDualColor(value);
        } else {
            AbsSeekBarSdlCompat.setOverlapPointForDualColor(absSeekBar, value);
        }
    }
}
