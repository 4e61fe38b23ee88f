/*
 * Exposes an artwork disk cache and loader to other processes through a bound service: onBind
 * hands out a binder whose four calls forward to the shared SyncServiceArtworkLoader singleton,
 * passing the service itself wherever the loader needs a context. The bitmap config crosses the
 * process boundary as an enum ordinal and is turned back into a Bitmap.Config here before loading.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;

import java.io.File;

public class ArtworkLoaderService extends Service {

    /**
     * Built once per service instance and returned for every bind, so all clients share this
     * binder and the singleton loader it holds.
     */
    private final IArtworkLoaderService.Stub binder = new IArtworkLoaderService.Stub() {
        private final SyncServiceArtworkLoader loader = SyncServiceArtworkLoader.getInstance();

        @Override
        public void addToDiskCache(Uri uri, int maxSize, String path, int maxBitmapSize) throws RemoteException {
            loader.putFileToDiskCache(uri, maxSize, new File(path), maxBitmapSize);
        }

        @Override
        public void clearDiskCache() throws RemoteException {
            loader.serviceClearDiskCache(ArtworkLoaderService.this);
        }

        @Override
        public ServiceArtworkLoadingResult loadArtwork(Uri uri, int maxSize, int configOrdinal) throws RemoteException {
            Bitmap.Config[] configs = Bitmap.Config.values();
            // An ordinal outside the enum range, for example -1 or values().length, falls back to
            // ArtworkKey.PREFERRED_BITMAP_CONFIG instead of throwing.
            Bitmap.Config config = configOrdinal < 0 || configOrdinal >= configs.length ?
                    ArtworkKey.PREFERRED_BITMAP_CONFIG : configs[configOrdinal];
            return loader.loadArtworkFromCacheOrService(ArtworkLoaderService.this, uri, maxSize, config);
        }

        @Override
        public void removeFromDiskCache(Uri uri, int maxSize) throws RemoteException {
            loader.serviceRemoveFromDiskCache(ArtworkLoaderService.this, uri, maxSize);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
