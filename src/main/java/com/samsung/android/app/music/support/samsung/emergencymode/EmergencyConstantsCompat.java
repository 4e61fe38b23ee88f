/*
 * Holds the broadcast action for emergency state changes and the mode numbers that go with it, as
 * plain constants.
 */
package com.samsung.android.app.music.support.samsung.emergencymode;

public class EmergencyConstantsCompat {
    public static final String EMERGENCY_STATE_CHANGED =
            "com.samsung.intent.action.EMERGENCY_STATE_CHANGED";
    public static final int MODE_ENABLED = 3;
    public static final int MODE_ENABLING = 2;
    public static final int MODE_DISABLED = 5;
}
