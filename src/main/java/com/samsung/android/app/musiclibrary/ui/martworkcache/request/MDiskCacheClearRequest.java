/*
 * Clears the whole artwork disk cache through SyncArtworkLoader, logging before and after the
 * call. It has no key, so super receives null and describe prints a null key.
 * requestStillNecessary always returns true, so the clear never counts as stale.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;

public class MDiskCacheClearRequest extends MDiskCacheBaseRequest {

     public MDiskCacheClearRequest() {
          super(null);
     }

     @Override
     public boolean requestStillNecessary() {
          return true;
     }

     @Override
     public void handle() {
          Log.d(MDiskCache.FULL_TAG, "Clear disk cache");
          SyncArtworkLoader.getInstance().clearDiskCache(MArtworkCache.getCache().getContext());
          Log.d(MDiskCache.FULL_TAG, "Clear disk cache completed");
     }

     @Override
     public String toString() {
          return describe("MDiskCacheClearRequest");
     }
}
