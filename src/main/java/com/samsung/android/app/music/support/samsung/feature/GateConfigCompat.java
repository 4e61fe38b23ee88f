/*
 * Reads and sets two flags, the gate itself and its LCD text option. Each call goes to
 * SemGateConfig when SamsungSdk.SUPPORT_SEP is set, and to GateConfigSdlCompat otherwise. The
 * string constants name the intent actions and the extra key that accompany these flags.
 */
package com.samsung.android.app.music.support.samsung.feature;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.feature.GateConfigSdlCompat;
import com.samsung.android.feature.SemGateConfig;

public class GateConfigCompat {
    public static final String ACTION_SCREEN_TEXT = "com.sec.android.gate.LCDTEXT";
    /**
     * EXTRA_SCREEN_TEXT and GATE_INTENT_EXTRA_ENABLED hold the same key string, so either constant
     * reads the same intent extra.
     */
    public static final String EXTRA_SCREEN_TEXT = "ENABLED";
    public static final String GATE_INTENT_ACTION = "com.sec.android.gate.GATE";
    public static final String GATE_INTENT_EXTRA_ENABLED = "ENABLED";

    public static boolean isGateEnabled() {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemGateConfig.isGateEnabled();
        }
        return GateConfigSdlCompat.isGateEnabled();
    }

    public static boolean isGateLcdtextEnabled() {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemGateConfig.isGateLcdtextEnabled();
        }
        return GateConfigSdlCompat.isGateLcdtextEnabled();
    }

    /**
     * The setters return nothing; read back with the matching is...Enabled method to see the
     * current value.
     */
    public static void setGateEnabled(boolean enabled) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemGateConfig.setGateEnabled(enabled);
        } else {
            GateConfigSdlCompat.setGateEnabled(enabled);
        }
    }

    public static void setGateLcdtextEnabled(boolean enabled) {
        if (SamsungSdk.SUPPORT_SEP) {
            SemGateConfig.setGateLcdtextEnabled(enabled);
        } else {
            GateConfigSdlCompat.setGateLcdtextEnabled(enabled);
        }
    }
}
