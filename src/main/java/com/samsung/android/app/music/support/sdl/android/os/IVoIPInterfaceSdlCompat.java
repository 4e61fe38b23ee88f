/*
 * Asks the system service registered under the name "voip" whether it is idle, and falls back to
 * reporting idle when it cannot find out.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.os.IVoIPInterface;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class IVoIPInterfaceSdlCompat {
    private static final String TAG = IVoIPInterfaceSdlCompat.class.getSimpleName();

    public static boolean isVoipIdle() {
        // Starts as idle, so a missing service or a RemoteException both leave the answer true.
        boolean isIdle = true;

        try {
            IVoIPInterface voip = IVoIPInterface.Stub.asInterface(ServiceManager.checkService("voip"));
            if (voip != null) {
                isIdle = voip.isVoIPIdle();
            }
        } catch (RemoteException e) {
            Log.secE(TAG, "remote exception happened, something was wrong in voip module.");
        }
        return isIdle;
    }
}
