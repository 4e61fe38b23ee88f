/*
 * Moves files into or out of a Knox container through SemRemoteContentManager on SEP or
 * RCPManagerSdlCompat otherwise. The backend is chosen once in the constructor, and only that
 * field is non-null.
 */
package com.samsung.android.app.music.support.android.os;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

import android.content.Context;
import android.os.RemoteException;

import com.samsung.android.app.music.support.sdl.android.os.RCPManagerSdlCompat;
import com.samsung.android.knox.SemRemoteContentManager;

import java.util.List;

public class RCPManagerCompat {
    private final SemRemoteContentManager manager;
    private final RCPManagerSdlCompat managersdl;
    /**
     * Serves two purposes: it is the move type passed when the caller gives none, and it is the
     * result returned when a SEP remote call fails.
     */
    private static final int UNDEFINED = -1;

    public RCPManagerCompat(Context context){
        if (SUPPORT_SEP) {
            manager = (SemRemoteContentManager) context.getSystemService("rcp");
            managersdl = null;
        } else {
            managersdl = new RCPManagerSdlCompat(context);
            manager = null;
        }
    }

    public long moveFilesForApp(int destContainerId, List<String> filePaths, List<String> extraFilePaths) {
        if (SUPPORT_SEP) {
            try {
                // The plain variant is the Ex variant with moveToType fixed to -1.
                return manager.moveFiles(destContainerId, filePaths, extraFilePaths, UNDEFINED);
            } catch (RemoteException e) {
                // A RemoteException becomes -1, so callers must treat -1 as failure. The SDL
                // branch returns whatever the SDL helper returns.
                return UNDEFINED;
            }
        } else {
            return managersdl.moveFilesForApp(destContainerId, filePaths, extraFilePaths);
        }
    }

    public long moveFilesForAppEx(int destContainerId, List<String> filePaths, List<String> extraFilePaths, int moveToType) {
        if (SUPPORT_SEP) {
            try {
                return manager.moveFiles(destContainerId, filePaths, extraFilePaths, moveToType);
            } catch (RemoteException e) {
                return UNDEFINED;
            }
        } else {
            return managersdl.moveFilesForAppEx(destContainerId, filePaths, extraFilePaths, moveToType);
        }
    }
}
