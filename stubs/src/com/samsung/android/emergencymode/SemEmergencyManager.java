// Stand-in for the device vendor's framework class SemEmergencyManager (not available off the device): emergency mode is a plain flag that a test or the start may set.
package com.samsung.android.emergencymode;

import android.content.Context;

public class SemEmergencyManager {
    public static volatile boolean emergencyMode;

    public static boolean isEmergencyMode(Context context) {
        return emergencyMode;
    }
}
