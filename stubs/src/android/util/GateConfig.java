// Stand-in for the device vendor's framework class GateConfig (not available off the device): the two switches are plain static state that the setters store and the getters read.
package android.util;

public class GateConfig {
    private static volatile boolean sGateEnabled;
    private static volatile boolean sGateLcdtextEnabled;

    public static boolean isGateEnabled() {
        return sGateEnabled;
    }

    public static void setGateEnabled(boolean enabled) {
        sGateEnabled = enabled;
    }

    public static boolean isGateLcdtextEnabled() {
        return sGateLcdtextEnabled;
    }

    public static void setGateLcdtextEnabled(boolean enabled) {
        sGateLcdtextEnabled = enabled;
    }
}
