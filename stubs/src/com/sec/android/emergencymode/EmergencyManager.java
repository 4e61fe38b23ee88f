// Stand-in for the device vendor's framework class EmergencyManager (not available off the device): whether emergency mode is on is a plain static field that a test or the start may set.
package com.sec.android.emergencymode;

import android.content.Context;

public class EmergencyManager {
    public static volatile boolean emergencyMode;

    public static boolean isEmergencyMode(Context context) {
        return emergencyMode;
    }
}
