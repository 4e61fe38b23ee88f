/*
 * Shrinks a bitmap already in hand to the key's size, caches it in memory and publishes it,
 * without any loading. handle returns early if the publisher no longer needs the uri. The cache
 * write and the publish each check validity on their own, so an invalidation before the cache
 * write stops both.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.graphics.Bitmap;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.Publisher;

public class ResizeArtworkRequest extends PublishBaseArtworkRequest<ResizeArtworkRequest> implements Copyable<ResizeArtworkRequest> {
     private final Bitmap sourceBitmap;

     public ResizeArtworkRequest(Bitmap sourceBitmap, ArtworkKey key, Publisher publisher) {
          super(key, publisher);
          this.sourceBitmap = sourceBitmap;
     }

     @Override
     public void handle() {
          if (!requestStillNecessary()) {
               return;
          }

          Bitmap bitmap = SyncArtworkLoader.resizeIfNeed(key.mSize, sourceBitmap);

          if (isValid()) {
               MArtworkCache.getCache().putToMemCache(key, bitmap);
          }

          publishBitmap(bitmap);
     }

     @Override
     public String toString() {
          return describe("ResizeArtworkRequest");
     }

     @Override
     public ResizeArtworkRequest copy() {
          // The copy shares the source bitmap, key and publisher, but restarts its timing and
          // validity through the constructor.
          return new ResizeArtworkRequest(sourceBitmap, key, mPublisher);
     }
}
