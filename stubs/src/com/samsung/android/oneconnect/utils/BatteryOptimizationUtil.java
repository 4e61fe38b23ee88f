// Stand-in for the device-connection app's BatteryOptimizationUtil (another app, not available here): whether
// that app is exempt from battery optimisation is a plain field that a test or the start may set.
package com.samsung.android.oneconnect.utils;

public class BatteryOptimizationUtil {
    public static boolean ignoringBatteryOptimization;

    public static boolean isIgnoringBatteryOptimization() {
        return ignoringBatteryOptimization;
    }
}
