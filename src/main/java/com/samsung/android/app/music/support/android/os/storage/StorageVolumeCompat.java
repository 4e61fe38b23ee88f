/*
 * Reads the path, mount state, removability and subsystem of a StorageVolume. Each method checks
 * SUPPORT_SEP on every call: when it is true it uses the volume's own accessor, and otherwise it
 * delegates to the Sdl compat helpers. The methods share no state and can be called in any order.
 */
package com.samsung.android.app.music.support.android.os.storage;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.samsung.android.app.music.support.sdl.android.os.storage.StorageManagerSdlCompat;
import com.samsung.android.app.music.support.sdl.android.os.storage.StorageVolumeSdlCompat;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class StorageVolumeCompat {
    public static String getPath(StorageVolume storage) {
        if (SUPPORT_SEP) {
            // Samsung
            return storage.semGetPath();
        } else {
            return StorageVolumeSdlCompat.getPath(storage);
        }
    }

    public static String getState(StorageManager sm, StorageVolume storage) {
        if (SUPPORT_SEP) {
            // Samsung
            return storage.getState();
        } else {
            // Off the SUPPORT_SEP branch the state is looked up by path, so the path is first
            // resolved through the same helper getPath uses and then handed to
            // StorageManagerSdlCompat; sm is only used on this branch.
            String path = StorageVolumeSdlCompat.getPath(storage);
            return StorageManagerSdlCompat.getState(sm, path);
        }
    }

    public static boolean isRemovable(StorageVolume storage) {
        if (SUPPORT_SEP) {
            // Samsung
            return storage.isRemovable();
        } else {
            return StorageVolumeSdlCompat.isRemovable(storage);
        }
    }

    public static String getSubSystem(StorageVolume storage) {
        if (SUPPORT_SEP) {
            // Samsung
            return storage.semGetSubSystem();
        } else {
            return StorageVolumeSdlCompat.getSubSystem(storage);
        }
    }
}
