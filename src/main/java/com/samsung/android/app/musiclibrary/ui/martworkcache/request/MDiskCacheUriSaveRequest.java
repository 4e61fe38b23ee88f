package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceArtworkLoadingResult;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;

import java.io.File;

/**
 * Saves artwork loaded through the service for a uri into the disk cache.
 */
public class MDiskCacheUriSaveRequest extends MDiskCacheBaseRequest {
     private final int maxBitmapSize;

     public MDiskCacheUriSaveRequest(ArtworkKey key, int maxBitmapSize) {
          super(key);
          this.maxBitmapSize = maxBitmapSize;
     }

     @Override
     public boolean requestStillNecessary() {
          return true;
     }

     /**
      * Stores the loaded bitmap, or an empty entry when the service has no image.
      */
     @Override
     public void handle() {
          final Context context = MArtworkCache.getCache().getContext();
          ServiceArtworkLoadingResult serviceArtworkLoadingResult = SyncServiceArtworkLoader.getInstance().getServiceArtworkLoadingResult(context, key.mBaseUri, key.mSize, key.mConfig);

          if (!serviceArtworkLoadingResult.hasImage()) {
               // A null file with max bitmap size 0 records that this key has no image.
               SyncServiceArtworkLoader.getInstance().putToDiskCache(context, key, (File) null, 0);
          } else {
               Bitmap resultBitmap = serviceArtworkLoadingResult.getBitmap(key.mSize);
               SyncServiceArtworkLoader.getInstance().putToDiskCache(context, key, resultBitmap, maxBitmapSize);
          }
     }

     @Override
     public String toString() {
          // Unlike the other requests, this omits key and timing.
          return "MDiskCacheUriSaveRequest";
     }
}
