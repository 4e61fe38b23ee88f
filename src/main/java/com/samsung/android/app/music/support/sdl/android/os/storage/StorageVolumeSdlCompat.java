/*
 * Static pass-throughs that read the removable flag, subsystem string and path of a given
 * StorageVolume. Each one forwards directly, with no null check on the volume.
 */
package com.samsung.android.app.music.support.sdl.android.os.storage;

import android.os.storage.StorageVolume;

public class StorageVolumeSdlCompat {
    public static boolean isRemovable(StorageVolume volume) {
        return volume.isRemovable();
    }

    public static String getSubSystem(StorageVolume volume) {
        return volume.getSubSystem();
    }

    public static String getPath(StorageVolume volume) {
        return volume.getPath();
    }
}
