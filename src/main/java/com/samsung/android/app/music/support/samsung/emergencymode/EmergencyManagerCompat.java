/*
 * Answers whether emergency mode is on by asking SemEmergencyManager when SamsungSdk.SUPPORT_SEP
 * is set, or EmergencyManagerSdlCompat otherwise.
 */
package com.samsung.android.app.music.support.samsung.emergencymode;

import android.content.Context;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.samsung.emergencymode.EmergencyManagerSdlCompat;
import com.samsung.android.emergencymode.SemEmergencyManager;

public class EmergencyManagerCompat {
    public static boolean isEmergencyMode(Context context) {
        if (SamsungSdk.SUPPORT_SEP) {
            return SemEmergencyManager.isEmergencyMode(context);
        }
        return EmergencyManagerSdlCompat.isEmergencyMode(context);
    }
}
