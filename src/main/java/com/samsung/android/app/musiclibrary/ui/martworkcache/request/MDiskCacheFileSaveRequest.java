/*
 * Stores an artwork file in the disk cache for a key and takes ownership of that file: sourceFile
 * is deleted when handle finishes, whichever path was taken. Sources more than twice the key's
 * size are decoded at the key's size, resized and stored as a bitmap. Smaller sources are handed
 * to the disk cache as the file itself.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MDiskCacheFileSaveRequest extends MDiskCacheBaseRequest {

     private final int sourceSize;
     private final File sourceFile;
     private final int maxBitmapSize;

     public MDiskCacheFileSaveRequest(ArtworkKey key, int size, File file, int maxBitmapSize) {
          super(key);
          this.sourceSize = size;
          this.sourceFile = file;
          this.maxBitmapSize = maxBitmapSize;
     }

     @Override
     public boolean requestStillNecessary() {
          return true;
     }

     @Override
     public void handle() {
          try {
               final Context context = MArtworkCache.getCache().getContext();
               // Example: key size 300 and source size 700 exceed 600, so the bitmap is decoded
               // and resized; a source size of 500 stores the file unchanged.
               if (sourceSize > (key.mSize * 2)) {
                    try (FileInputStream fis = new FileInputStream(sourceFile)) {
                         Bitmap imageBitmap = SyncArtworkLoader.getLocalBitmapFromFileDescriptor(fis.getFD(), SyncArtworkLoader.getOptions(key.mConfig), key.mSize);
                         // If decoding yields null, nothing is stored for this key.
                         if (imageBitmap != null) {
                              imageBitmap = SyncArtworkLoader.resizeIfNeed(key.mSize, imageBitmap);
                              SyncServiceArtworkLoader.getInstance().putToDiskCache(context, key, imageBitmap, maxBitmapSize);
                         }
                    } catch (IOException e) {
                         // Read failures are only logged; the finally block still deletes the
                         // source file.
                         iLog.e(logTag, "failed to load bitmap from temporary file: " + this);
                    }
               } else {
                    SyncServiceArtworkLoader.getInstance().putToDiskCache(context, key, sourceFile, maxBitmapSize);
               }

          } finally {
               sourceFile.delete();
          }
     }

     @Override
     public String toString() {
          return describe("MDiskCacheFileSaveRequest");
     }
}
