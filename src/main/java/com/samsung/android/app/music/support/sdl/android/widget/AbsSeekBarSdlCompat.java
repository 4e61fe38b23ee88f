/*
 * Guards each seek bar extension behind the Sdl.VERSION level: 2101 for thumb geometry, the fixed
 * mode and the dual-color overlap point, and 2301 for fluid behaviour. On older levels setters do
 * nothing and getters return 0 or false, so callers can't tell a real zero from an unsupported
 * level.
 */
package com.samsung.android.app.music.support.sdl.android.widget;

import android.widget.AbsSeekBar;

import com.samsung.android.app.music.support.sdl.Sdl;

public class AbsSeekBarSdlCompat {
    public static int getThumbCentralX(AbsSeekBar absSeekBar) {
        if (Sdl.VERSION >= 2101) {
            return absSeekBar.getThumbCentralX();
        }
        // Zero here is a placeholder, not a measured position.
        return 0;
    }

    public static int getThumbCentralY(AbsSeekBar absSeekBar) {
        if (Sdl.VERSION >= 2101) {
            return absSeekBar.getThumbCentralY();
        }
        return 0;
    }

    public static int getThumbHeight(AbsSeekBar absSeekBar) {
        if (Sdl.VERSION >= 2101) {
            return absSeekBar.getThumbHeight();
        }
        return 0;
    }

    public static boolean isFluidEnabled(AbsSeekBar absSeekBar) {
        if (Sdl.VERSION >= 2301) {
            return absSeekBar.isFluidEnabled();
        }
        return false;
    }

    public static void setFluidEnabled(AbsSeekBar absSeekBar, boolean enable) {
        if (Sdl.VERSION >= 2301) {
            absSeekBar.setFluidEnabled(enable);
        }
    }

    public static void setMode(AbsSeekBar seekbar) {
        if (Sdl.VERSION >= 2101) {
            // Always applies mode 3; callers can't choose another mode through this helper.
            seekbar.setMode(3);
        }
    }

    public static void setOverlapPointForDualColor(AbsSeekBar seekbar, int point) {
        if (Sdl.VERSION >= 2101) {
            seekbar.setOverlapPointForDualColor(point);
        }
    }
}
