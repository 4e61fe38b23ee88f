/*
 * Wraps the GateConfig switches for the gate and its LCD text mode behind an Sdl.VERSION check. It
 * also defines constants for the gate intent action and extra names.
 */
package com.samsung.android.app.music.support.sdl.samsung.feature;

import android.util.GateConfig;

import com.samsung.android.app.music.support.sdl.Sdl;

public class GateConfigSdlCompat {
    public static final String GATE_INTENT_ACTION = "com.sec.android.gate.GATE";
    public static final String GATE_INTENT_EXTRA_ENABLED = "ENABLED";
    public static final String ACTION_SCREEN_TEXT = "com.sec.android.gate.LCDTEXT";
    /**
     * Has the same value, ENABLED, as GATE_INTENT_EXTRA_ENABLED.
     */
    public static final String EXTRA_SCREEN_TEXT = "ENABLED";

    public static void setGateEnabled(boolean enabled) {
        // Below Sdl.VERSION 1901 the setters do nothing and the getters return false. Callers
        // therefore cannot tell an unsupported platform from a disabled gate.
        if (Sdl.VERSION >= 1901) {
            GateConfig.setGateEnabled(enabled);
        }
    }

    public static void setGateLcdtextEnabled(boolean enabled) {
        if (Sdl.VERSION >= 1901) {
            GateConfig.setGateLcdtextEnabled(enabled);
        }
    }

    public static boolean isGateEnabled() {
        if (Sdl.VERSION >= 1901) {
            return GateConfig.isGateEnabled();
        }
        return false;
    }

    public static boolean isGateLcdtextEnabled() {
        if (Sdl.VERSION >= 1901) {
            return GateConfig.isGateLcdtextEnabled();
        }
        return false;
    }
}
