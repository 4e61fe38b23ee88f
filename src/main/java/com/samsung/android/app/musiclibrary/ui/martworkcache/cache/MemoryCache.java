/*
 * Keeps decoded artwork bitmaps in an in-memory LRU cache whose limit is total bitmap bytes. A
 * ResizeStrategy decides which stored entry answers a lookup and how a new result is stored. The
 * strategy reaches the LruCache only through resultProvider. Every public method holds lock while
 * it calls the strategy, so a strategy's multi-step read or write runs as one unit.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ResizeStrategy;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;

public class MemoryCache {
    private final Object lock = new Object();

    private final LruCache<ArtworkKey, Bitmap> cache;
    private final ResizeStrategy resizeStrategy;
    /**
     * Adapter the strategy uses to read and write entries. It takes no lock itself and is only
     * invoked from inside the synchronized blocks below.
     */
    private final ResizeStrategy.ResultProvider<Bitmap> resultProvider =
            new ResizeStrategy.ResultProvider<Bitmap>() {
                @Override
                public void putResultWithKey(ArtworkKey key, Bitmap result) {
                    MemoryCache.this.cache.put(key, result);
                }

                @Override
                public Bitmap getResultWithKey(ArtworkKey key) {
                    return MemoryCache.this.cache.get(key);
                }

                @Override
                public String toString() {
                    return "MemoryProvider";
                }
            };

    public MemoryCache(int maxSize, ResizeStrategy resizeStrategy) {
        this.resizeStrategy = resizeStrategy;
        // sizeOf returns the bitmap's byte count, so maxSize is a byte budget. For example, with
        // maxSize 8388608, eight 1048576-byte bitmaps fit before the least recently used one is
        // evicted.
        this.cache = new LruCache<ArtworkKey, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(ArtworkKey key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public void clear() {
        synchronized (lock) {
            this.cache.evictAll();
        }
    }

    public Bitmap getExactOrBiggest(ArtworkKey key) {
        synchronized (lock) {
            return resizeStrategy.getResult(key, resultProvider);
        }
    }

    public void putBitmap(ArtworkKey key, Bitmap bitmap) {
        synchronized (lock) {
            // Wraps a bare bitmap as a loading result whose max bitmap size is unknown, then
            // stores it through the same strategy path as putBitmapResult.
            SyncArtworkLoader.ArtworkLoadingResult result = SyncArtworkLoader.unknownMaxBitmapSizeResult(bitmap);
            resizeStrategy.putResult(key, result, resultProvider);
        }
    }

    public void putBitmapResult(ArtworkKey key, SyncArtworkLoader.ArtworkLoadingResult result) {
        synchronized (lock) {
            resizeStrategy.putResult(key, result, resultProvider);
        }
    }

    public void removeKey(ArtworkKey key) {
        synchronized (lock) {
            // Bypasses the strategy and removes only this exact key.
            cache.remove(key);
        }
    }
}
