/*
 * Loads one artwork bitmap for a key and publishes it through PublishBaseArtworkRequest. handle
 * first asks the publisher whether the artwork is still wanted. It then tries the memory cache,
 * and only on a miss loads through the cache's loader. Remote keys that are not multi-resolution
 * load at the resize strategy's biggest size and are shrunk; other keys load at the requested
 * size. Loads for one base uri pass through the shared static uriLocks, and memory-cache writes
 * are skipped once the request is invalidated.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.samsung.android.app.musiclibrary.core.utils.KeyLocks;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader.ArtworkLoadingResult;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.Publisher;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;

public class LoadArtworkRequest extends PublishBaseArtworkRequest<LoadArtworkRequest> implements Copyable<LoadArtworkRequest> {
     /**
      * Shared by every LoadArtworkRequest, so loads of the same base uri from different requests
      * go through one lock keyed by that uri.
      */
     private static final KeyLocks<Uri> uriLocks = new KeyLocks<>(1000L);

     public LoadArtworkRequest(ArtworkKey key, Publisher publisher) {
          super(key, publisher);
     }

     @Override
     public void handle() {
          if (!requestStillNecessary()) {
               return;
          }

          Bitmap result = loadFromMemory();
          if (result != null) {
               publishBitmap(result);
          } else {
               // Even a null bitmap is published, so the publisher hears about a failed load as
               // well as a successful one.
               publishBitmap(key.isRemote() && !key.isMultiResolution()
                       ? loadBiggestAndResize()
                       : loadFromLoader());
          }
     }

     private Bitmap loadFromLoader() {
          final MArtworkCache cache = MArtworkCache.getCache();

          ArtworkLoadingResult loadingResult = loadWithLock(cache, key.mSize);
          Bitmap localResult = loadingResult.getBitmap();

          if (localResult != null) {
               Log.d("SMUSIC-ArtWork", "loaded bitmap using loader: " + this + " with size: " + Math.max(localResult.getWidth(), localResult.getHeight()));

               // The bitmap is returned either way; only the memory-cache write depends on the
               // request still being valid.
               if (isValid()) {
                    cache.putToMemCache(key, loadingResult);
               }
          }
          return localResult;
     }

     private ArtworkLoadingResult loadWithLock(MArtworkCache cache, int size) {
          try {
               final SyncArtworkLoader loader = SyncArtworkLoader.getInstance();
               // The lock timeout is the loader's max request duration for this uri plus 10
               // percent, truncated by the long cast: 2000 gives 2200.
               final long maxRequestDuration = (long) (loader.getMaxRequestDuration(this.key.mBaseUri) * 1.1);
               boolean lockedNow = false;
               Log.d("SMUSIC-ArtWork", "maxRequestDuration: " + maxRequestDuration + " : " + this);
               // When tryLock returns false, lock is called instead and lockedNow is set, which
               // the log reports as wasWait.
               if (!uriLocks.tryLock(this.key.mBaseUri, maxRequestDuration)) {
                    uriLocks.lock(this.key.mBaseUri, maxRequestDuration);
                    lockedNow = true;
               }

               Log.d("SMUSIC-ArtWork", "start loading" + this + " wasWait: " + lockedNow);

               try {
                    // After such a wait, another request for the same base uri may already have
                    // stored a negative entry or a bitmap, so both caches are checked before
                    // loading again; a memory hit is wrapped as a result with unknown max bitmap
                    // size.
                    if (lockedNow) {
                         if (cache.isInNegativeCache(this.key)) {
                              return SyncArtworkLoader.sEmptyResult;
                         }

                         Bitmap result = loadFromMemory();
                         if (result != null) {
                              return SyncArtworkLoader.unknownMaxBitmapSizeResult(result);
                         }
                    }

                    ArtworkLoadingResult result = cache.getLoader()
                            .loadArtworkResult(cache.getContext(), this.key.mBaseUri, size, SyncArtworkLoader.getOptions(key.mConfig), key.mConfig);

                    // A disabled loader result becomes an empty result with bypassNegativeCache
                    // set, the same handling as the exceptions caught below.
                    if (result == SyncArtworkLoader.sDisabled) {
                         bypassNegativeCache = true;
                         return SyncArtworkLoader.sEmptyResult;
                    }
                    return result;
               } finally {
                    // Runs on every return path out of the inner block, including the early cache
                    // hits, so the uri lock taken above is released.
                    uriLocks.unlock(key.mBaseUri);
               }
          } catch (SecurityException | SyncServiceArtworkLoader.ServiceConnectionTimeoutException e) {
               Log.d("SMUSIC-ArtWork", "there was an exception: " + this + " " + e);
               bypassNegativeCache = true;
               return SyncArtworkLoader.sEmptyResult;
          }
     }

     private Bitmap loadBiggestAndResize() {
          final MArtworkCache cache = MArtworkCache.getCache();

          final int biggestSize = cache.getResizeStrategy().getBiggestSize();
          ArtworkLoadingResult loadingResult = loadWithLock(cache, biggestSize);
          Bitmap loadingBitmap = loadingResult.getBitmap();

          if (loadingBitmap != null && isValid()) {
               // The full-size bitmap is cached under a key copied with the biggest size, then
               // resized and cached again under the requested key.
               cache.putToMemCache(ArtworkKey.copyOtherSize(key, biggestSize), loadingResult);

               loadingBitmap = SyncArtworkLoader.resizeIfNeed(key.mSize, loadingBitmap);
               loadingResult.setBitmap(loadingBitmap);
               cache.putToMemCache(key, loadingResult);
          }

          return loadingResult.getBitmap();
     }

     private Bitmap loadFromMemory() {
          final MArtworkCache cache = MArtworkCache.getCache();

          Bitmap result = cache.getExactOrBiggestFromMemory(key);
          // A larger cached bitmap is shrunk and stored under the exact key, so the next lookup of
          // this key finds the right size: with mSize 200 and a 500 x 400 hit, 500 exceeds 200 and
          // the bitmap is resized.
          if (result != null && isValid() && key.mSize < Math.max(result.getWidth(), result.getHeight())) {
               result = SyncArtworkLoader.resizeIfNeed(key.mSize, result);
               cache.putToMemCache(key, result);
          }

          // An invalidated request yields null here, which handle treats as a memory miss.
          return isValid() ? result : null;
     }

     @Override
     public String toString() {
          return describe("LoadArtworkRequest");
     }

     @Override
     public LoadArtworkRequest copy() {
          // The copy keeps key and publisher but is built through the constructor, so it gets a
          // fresh start time and is valid again.
          return new LoadArtworkRequest(key, mPublisher);
     }
}
