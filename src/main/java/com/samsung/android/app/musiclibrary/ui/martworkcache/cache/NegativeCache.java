/*
 * Remembers artwork keys whose load failed so they are not retried until a time-to-live passes,
 * with separate TTLs for remote and local keys. Expiry times come from
 * SystemClock.elapsedRealtime, which is unaffected by wall-clock changes. Expired entries are
 * removed lazily, when get finds them.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache;

import android.os.SystemClock;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ResizeStrategy;

import java.util.concurrent.ConcurrentHashMap;

public class NegativeCache {
    private final long localTtl;
    private final long remoteTtl;
    private final ResizeStrategy resizeStrategy;
    private final ConcurrentHashMap<ArtworkKey, Long> expiryMap =
            new ConcurrentHashMap<>();

    public NegativeCache(
            long localNegativeCacheMillis,
            long remoteNegativeCacheMillis,
            ResizeStrategy resizeStrategy) {
        this.localTtl = localNegativeCacheMillis;
        this.remoteTtl = remoteNegativeCacheMillis;
        this.resizeStrategy = resizeStrategy;
    }

    /**
     * A key that is not both remote and multi-resolution collapses to the strategy's biggest size.
     * All sizes of that artwork then share one entry, so a failure at any size blocks every size.
     */
    private ArtworkKey normalizeKey(ArtworkKey key) {
        if (key.isRemote() && key.isMultiResolution()) {
            return key;
        } else {
            return ArtworkKey.copyOtherSize(key, resizeStrategy.getBiggestSize());
        }
    }

    public boolean get(ArtworkKey key) {
        ArtworkKey normalizedKey = normalizeKey(key);
        Long expiryMillis = expiryMap.get(normalizedKey);
        if (expiryMillis != null) {
            // The comparison is strict. With a remote TTL of 60000 and a put at elapsed time 1000,
            // expiry is 61000: get at 60999 returns true, and get at 61000 returns false and drops
            // the entry.
            if (SystemClock.elapsedRealtime() < expiryMillis) {
                Log.d("SMUSIC-ArtWork", key + " is in negative cache ttl NOT EXPIRED");
                return true;
            } else {
                Log.d("SMUSIC-ArtWork", key + " is in negative cache ttl EXPIRED");
                expiryMap.remove(normalizedKey);
                return false;
            }
        } else {
            return false;
        }
    }

    public void put(ArtworkKey key) {
        // A later put for the same normalized key overwrites the earlier expiry.
        long ttl = key.isRemote() ? remoteTtl : localTtl;
        long expiry = SystemClock.elapsedRealtime() + ttl;
        expiryMap.put(normalizeKey(key), expiry);
    }
}
