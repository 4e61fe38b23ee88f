/*
 * Forwards file-move requests for an app type to the system service named "rcp", and returns -1
 * instead of throwing when the call fails remotely. The Ex variant adds a token argument.
 */
package com.samsung.android.app.music.support.sdl.android.os;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.RCPManager;
import android.os.RemoteException;

import java.util.List;

public class RCPManagerSdlCompat {
    /**
     * Returned only on RemoteException, and callers must check for it before using the result.
     */
    private static final int UNDEFINED = -1;

    private final RCPManager manager;

    @SuppressLint("WrongConstant")
    public RCPManagerSdlCompat(Context context) {
        // Null if no "rcp" service exists, and then the move methods throw NullPointerException
        // rather than returning -1.
        manager = (RCPManager) context.getSystemService("rcp");
    }

    public long moveFilesForApp(int appType, List<String> srcPaths, List<String> destPaths) {
        try {
            return manager.moveFilesForApp(appType, srcPaths, destPaths);
        } catch (RemoteException e) {
            return UNDEFINED;
        }
    }

    public long moveFilesForAppEx(int appType, List<String> srcPaths, List<String> destPaths, int token) {
        try {
            return manager.moveFilesForAppEx(appType, srcPaths, destPaths, token);
        } catch (RemoteException e) {
            return UNDEFINED;
        }
    }
}
