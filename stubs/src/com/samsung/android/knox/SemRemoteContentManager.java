// Stand-in for the device vendor's framework class SemRemoteContentManager (not available off the device): there is no other container to move files into, so nothing is moved and the neutral result 0 is returned.
package com.samsung.android.knox;

import android.os.RemoteException;

import java.util.List;

public class SemRemoteContentManager {
    public SemRemoteContentManager() {
    }

    public long moveFiles(int destContainerId, List<String> filePaths, List<String> extraFilePaths, int moveToType)
            throws RemoteException {
        return 0;
    }
}
