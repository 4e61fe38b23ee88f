/*
 * Returns the device's storage volumes as an array, reading the list from StorageManager when
 * SUPPORT_SEP is true and delegating to StorageManagerSdlCompat otherwise.
 */
package com.samsung.android.app.music.support.android.os.storage;

import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.samsung.android.app.music.support.sdl.android.os.storage.StorageManagerSdlCompat;

import java.util.List;

import static com.samsung.android.app.music.support.SamsungSdk.SUPPORT_SEP;

@SuppressWarnings("JavaDoc")
public class StorageManagerCompat {
    public static StorageVolume[] getStorageVolumes(StorageManager sm) {
        if (SUPPORT_SEP) {
            // Samsung
            List<StorageVolume> list = sm.getStorageVolumes();
            // Stays null if the manager hands back a null list, so callers must handle a null
            // array; otherwise the list is copied into a presized array, e.g. two volumes give a
            // length-2 array.
            StorageVolume[] result = null;
            if (list != null) {
                result = list.toArray(new StorageVolume[list.size()]);
            }
            return result;
        } else {
            return StorageManagerSdlCompat.getStorageVolumes(sm);
        }
    }
}
