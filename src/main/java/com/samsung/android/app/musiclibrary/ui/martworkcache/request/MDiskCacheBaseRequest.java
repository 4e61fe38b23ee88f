/*
 * Common base for disk cache requests; it only forwards the key to BaseArtworkRequest and gives
 * subclasses the disk cache log tag.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.request;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;

public abstract class MDiskCacheBaseRequest extends BaseArtworkRequest {
     protected static final String logTag = MDiskCache.TAG;

     MDiskCacheBaseRequest(ArtworkKey key) {
          super(key);
     }
}
