/*
 * Exposes the platform EmergencyManager emergency mode check through a static method that takes
 * the caller's Context.
 */
package com.samsung.android.app.music.support.sdl.samsung.emergencymode;

import android.content.Context;

import com.sec.android.emergencymode.EmergencyManager;

public class EmergencyManagerSdlCompat {
    public static boolean isEmergencyMode(Context context) {
        return EmergencyManager.isEmergencyMode(context);
    }
}
