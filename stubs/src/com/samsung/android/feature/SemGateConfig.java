// Stand-in for the device vendor's framework class SemGateConfig (not available off the device): the two gate flags are plain values that the setters store and the getters return.
package com.samsung.android.feature;

public class SemGateConfig {
    private static volatile boolean sGateEnabled;
    private static volatile boolean sGateLcdtextEnabled;

    public static boolean isGateEnabled() {
        return sGateEnabled;
    }

    public static boolean isGateLcdtextEnabled() {
        return sGateLcdtextEnabled;
    }

    public static void setGateEnabled(boolean enabled) {
        sGateEnabled = enabled;
    }

    public static void setGateLcdtextEnabled(boolean enabled) {
        sGateLcdtextEnabled = enabled;
    }
}
