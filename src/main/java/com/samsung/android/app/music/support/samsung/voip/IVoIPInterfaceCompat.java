/*
 * Reports whether the VoIP service is idle, using SemVoipInterfaceManager on SEP devices and the
 * SDL compat layer otherwise.
 */
package com.samsung.android.app.music.support.samsung.voip;

import android.util.Log;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.music.support.sdl.android.os.IVoIPInterfaceSdlCompat;
import com.samsung.android.voip.SemVoipInterfaceManager;

public class IVoIPInterfaceCompat {
    private static final String TAG = IVoIPInterfaceCompat.class.getSimpleName();

    /**
     * Return true if the VOIP service is idle.
     */
    public static boolean isVoIPIdle() {
        if (SamsungSdk.SUPPORT_SEP) {
            // Starts as idle, so if creating the manager or calling isVoipIdle throws a
            // RuntimeException, the method logs it and returns true.
            boolean isVoIPidle = true;
            try {
                SemVoipInterfaceManager semVoipInterfaceManager = new SemVoipInterfaceManager();
                isVoIPidle = semVoipInterfaceManager.isVoipIdle();
            } catch (RuntimeException e) {
                Log.e(TAG, "Runtime exception happened, something was wrong in voip module.");
            }
            return isVoIPidle;
        } else {
            // This path has no local exception handling, so anything it throws reaches the caller.
            return IVoIPInterfaceSdlCompat.isVoipIdle();
        }
    }
}
