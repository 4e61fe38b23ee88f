/*
 * Opens local artwork by asking the content resolver for a read-only file descriptor and passing
 * it to ServiceArtworkLoadingResult for decoding. For every URI it reports itself as local,
 * disk-cached and multi-resolution, with a fixed request budget. Its pattern accepts any URI.
 * loadArtwork returns Empty when the source cannot be found. A null descriptor becomes a
 * SecurityException when read-storage permission is denied, so callers can tell a missing file
 * from a permission problem.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service.loaders;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.content.ContextCompat;

import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceArtworkLoadingResult;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

import java.io.FileNotFoundException;

public class ServiceLocalLoader implements SyncServiceArtworkLoader.ServiceArtworkLoader {

    private static final String TAG = SyncArtworkLoader.TAG;

    @Override
    public long getMaxRequestDuration(Uri sourceUri) {
        // The same budget of 2000 is returned for every URI; sourceUri is not consulted.
        return 2000L;
    }

    @Override
    public boolean isDiskCached(Uri sourceUri) {
        return true;
    }

    @Override
    public boolean isRemote(Uri sourceUri) {
        return false;
    }

    @Override
    public boolean isMultiResolution(Uri sourceUri) {
        return true;
    }

    @Override
    public String uriRegexp() {
        // ".+" matches any string with at least one character, so this loader accepts every
        // non-empty source URI.
        return ".+";
    }

    @Override
    public ServiceArtworkLoadingResult loadArtwork(Context context,
                                                   Uri sourceUri,
                                                   int targetSize,
                                                   BitmapFactory.Options options,
                                                   Bitmap.Config defaultBitmapConfig) {
        ParcelFileDescriptor pfd = null;
        try {
            // Opened in "r" mode; on success the descriptor is handed to
            // ServiceArtworkLoadingResult.open and is not closed in this method.
            pfd = ContentResolverWrapper.openFileDescriptor(context, sourceUri, "r");
            if (pfd == null) {
                // A missing descriptor is only an error when storage permission is denied.
                if (isStoragePermissionDenied(context))
                    throw new SecurityException("There is no: " + Manifest.permission.READ_EXTERNAL_STORAGE);
                return ServiceArtworkLoadingResult.Empty;
            } else {
                return ServiceArtworkLoadingResult.open(pfd, defaultBitmapConfig);
            }
        } catch (FileNotFoundException fnfe) {
            // The same outcome as a null descriptor with permission granted: no artwork, and no
            // error for the caller.
            return ServiceArtworkLoadingResult.Empty;
        }
    }

    /**
     * When permission is denied, it will return true.
     * Otherwise, false.
     */
    private boolean isStoragePermissionDenied(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED;
    }
}
