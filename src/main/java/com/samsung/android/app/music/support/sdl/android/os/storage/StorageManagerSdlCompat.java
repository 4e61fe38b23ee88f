/*
 * Forwards volume queries to the given StorageManager: the state string for one mount point, and
 * the array of all storage volumes.
 */
package com.samsung.android.app.music.support.sdl.android.os.storage;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

public class StorageManagerSdlCompat {
    public static String getState(StorageManager sm, String mountPoint) {
        return sm.getVolumeState(mountPoint);
    }

    public static StorageVolume[] getStorageVolumes(StorageManager sm) {
        return sm.getVolumeList();
    }
}
