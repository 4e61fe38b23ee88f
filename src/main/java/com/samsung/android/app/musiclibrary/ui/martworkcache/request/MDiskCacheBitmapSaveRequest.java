/*
 * Writes one artwork into the disk cache through SyncArtworkLoader.addToDiskCache, from either an
 * in-memory bitmap or an existing file. Each constructor sets exactly one of bitmap and file, and
 * handle picks the matching path. A bitmap is first compressed into a temporary file, because
 * addToDiskCache takes a file path. That temporary file is deleted afterwards whether or not the
 * save succeeded, while a file passed in is left in place.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.utils.DiskUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MDiskCacheBitmapSaveRequest extends MDiskCacheBaseRequest {
     private final Bitmap bitmap;
     private final File file;
     private final int maxBitmapSize;

     public MDiskCacheBitmapSaveRequest(ArtworkKey key, Bitmap bitmap, int maxBitmapSize) {
          super(key);
          this.bitmap = bitmap;
          this.file = null;
          this.maxBitmapSize = maxBitmapSize;
     }

     public MDiskCacheBitmapSaveRequest(ArtworkKey key, File file, int maxBitmapSize) {
          super(key);
          this.bitmap = null;
          this.file = file;
          this.maxBitmapSize = maxBitmapSize;
     }

     @Override
     public boolean requestStillNecessary() {
          // Always true, so this request never reports itself as stale.
          return true;
     }

     private void saveBitmapToTempFile() {
          if (bitmap == null) {
               return;
          }

          final Context context = MArtworkCache.getCache().getContext();
          File tempFile = null;
          try {
               File dir = DiskUtils.getCacheFile(context, "-network-temp");

               // The -network-temp cache directory is created on demand before the temporary file
               // is made inside it.
               if (!dir.exists()) {
                    dir.mkdirs();
               }

               tempFile = File.createTempFile("tempBitmap", "", dir);

               try (FileOutputStream fos = new FileOutputStream(tempFile);) {
                    // Quality 100 keeps JPEG loss as low as the format allows before the disk
                    // cache receives the file.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
               }

               SyncArtworkLoader.getInstance().
                       addToDiskCache(MArtworkCache.getCache().getContext(), key.mBaseUri, key.mSize, tempFile.getAbsolutePath(), maxBitmapSize);

          } catch (IOException e) {
               // An IO failure is only logged; nothing reaches the disk cache and the temporary
               // file, if one was created, is still removed below.
               Log.e(MDiskCache.FULL_TAG, "failed to create temp file", e);
          } finally {
               if (tempFile != null) {
                    tempFile.delete();
               }
          }
     }

     private void saveFileToDiskCache() {
          if (file != null) {
               SyncArtworkLoader.getInstance().
                       addToDiskCache(MArtworkCache.getCache().getContext(), key.mBaseUri, key.mSize, file.getAbsolutePath(), maxBitmapSize);
          }
     }

     @Override
     public void handle() {
          // If both fields are null, as when a null bitmap is passed to the first constructor,
          // handle does nothing.
          if (bitmap != null) {
               saveBitmapToTempFile();
          } else if (file != null) {
               saveFileToDiskCache();
          }
     }

     @Override
     public String toString() {
          return describe("MDiskCacheBitmapSaveRequest");
     }
}
