/*
 * Starts a scan of the given volumes through the SEP MediaScannerConnection API. On non-SEP builds
 * the call does nothing, so the listener is never invoked.
 */
package com.samsung.android.app.music.support.android.media;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.samsung.android.app.music.support.SamsungSdk;

public class MediaScannerConnectionCompat {
    public static void scanDirectories(Context context, String[] volumeNames,
            MediaScannerConnection.OnScanCompletedListener listener) {
        if (SamsungSdk.SUPPORT_SEP) {
            MediaScannerConnection.semScanDirectories(context, volumeNames, listener);
        }
    }
}
