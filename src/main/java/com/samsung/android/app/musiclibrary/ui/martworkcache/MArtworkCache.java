package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.MemoryCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.NegativeCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.InitHelper;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.executor.Executor;
import com.samsung.android.app.musiclibrary.ui.martworkcache.publisher.Publisher;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.BaseArtworkRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.LoadArtworkRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheBitmapSaveRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheClearRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.PublishBaseArtworkRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.ResizeArtworkRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide artwork cache front end. The caches are built lazily on first use from the settings
 * provider, so getCache() returns null until init() has run.
 */
public class MArtworkCache {
    public static final String TAG = "ArtWork";
    public static final boolean DEBUG = false;
    public static final String FULL_TAG = "SMUSIC-ArtWork";
    private static MArtworkCache instance;
    private final Context context;
    private final Callable<ArtworkCacheSettings> settingsProvider;
    private final SyncArtworkLoader loader;
    private final Executor executor = new Executor();
    private final InitHelper initHelper = new InitHelper();
    private MemoryCache memCache;
    private NegativeCache negativeCache;
    private ResizeStrategy resizeStrategy;
    private volatile Exception initError;

    private MArtworkCache(Context context, SyncArtworkLoader loader, Callable<ArtworkCacheSettings> settingsProvider) {
        this.context = context;
        this.loader = loader;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Only the thread that InitHelper picks as init thread reads the settings; other callers block
     * until it finishes. If the provider throws, the exception is rethrown wrapped in a
     * RuntimeException.
     */
    private void ensureInitialized() {
        if (initHelper.isInitied()) {
            if (initError != null) throw new RuntimeException("Failed to initialize artwork loader", initError);
            return;
        }
        if (!initHelper.iAmInitThread()) {
            initHelper.waitInitComplete();
            if (initError != null) throw new RuntimeException("Failed to initialize artwork loader", initError);
            return;
        }
        ArtworkCacheSettings settings = null;
        try {
            settings = settingsProvider.call();
            Log.d(FULL_TAG, "Artwork cache initialized with: " + settings);
        } catch (Exception e) {
            Log.e(FULL_TAG, "Failed to initialize artwork loader", e);
            initError = e;
            initHelper.initCompleted();
            throw new RuntimeException("Failed to initialize artwork loader", e);
        }

        // The resize strategy must exist before both caches, because each is constructed with it.
        resizeStrategy = new ResizeStrategy(settings.supportedDimensions);
        // Failed keys stay negative for one minute (60000 ms); the second argument is 10000 ms.
        negativeCache = new NegativeCache(TimeUnit.MINUTES.toMillis(1), TimeUnit.SECONDS.toMillis(10), resizeStrategy);
        final int memCacheSize = settings.memCacheSize;
        // A memory cache size of zero or less disables the memory cache, so every memCache use is
        // null-checked.
        memCache = memCacheSize > 0 ? new MemoryCache(memCacheSize, resizeStrategy) : null;
        // Marked complete only after all fields are assigned, so waiting threads never see
        // half-built caches.
        initHelper.initCompleted();
    }

    /**
     * Get cache instance
     *
     * @return cache instance or null if not initialized
     */
    public static MArtworkCache getCache() {
        return instance;
    }

    /**
     * Initialize artwork cache
     *
     * @param context          for application context obtain
     * @param settingsProvider provider to get cache settings before first image load will be called
     */
    public static void init(Context context, Callable<ArtworkCacheSettings> settingsProvider) {
        // The application context is stored so that a singleton does not hold an Activity. Calling
        // this again replaces the instance, and the new one has fresh caches.
        MArtworkCache.instance = new MArtworkCache(context.getApplicationContext(), SyncArtworkLoader.getInstance(), settingsProvider);
    }

    /**
     * Clear All in-memory caches and stop executors
     */
    public void clear() {
        if (memCache != null) memCache.clear();
        if (executor != null) executor.shutdown();
    }

    /**
     * Clear all processed and currently saving to disk image
     */
    public void clearDiskCache() {
        // Pending saves are dropped first so that a queued write cannot recreate an entry after
        // the clear request runs.
        executor.cleanDiskCacheSavingQueue();
        executor.submit(new MDiskCacheClearRequest());
    }

    /**
     * @param key to obtain bitmap for
     * @return artwork from memory or null if not found. If resize needed null will be returned too.
     */
    public Bitmap getArtwork(ArtworkKey key) {
        ensureInitialized();
        Bitmap res = null;
        if (memCache != null) {
            res = memCache.getExactOrBiggest(key);
            // A cached bitmap larger than the requested size is not returned here. It needs a
            // background resize, so the caller gets null, the same as a miss.
            if (res != null && Math.max(res.getWidth(), res.getHeight()) > key.mSize) {
                res = null;
            }
        }
        return res;
    }

    public Context getContext() {
        return context;
    }

    public Bitmap getExactOrBiggestFromMemory(ArtworkKey key) {
        return memCache != null ? memCache.getExactOrBiggest(key) : null;
    }

    public SyncArtworkLoader getLoader() {
        return loader;
    }

    public ResizeStrategy getResizeStrategy() {
        return resizeStrategy;
    }

    /**
     * Checks if there was unsuccessful download attempts for the requested key
     */
    public boolean isInNegativeCache(ArtworkKey key) {
        // Precondition: the cache has been initialized, since negativeCache is null before
        // ensureInitialized() has run.
        return negativeCache.get(key);
    }

    /**
     * Loads artwork for the key and publishes the result to the publisher
     */
    public void loadArtwork(ArtworkKey key, Publisher publisher) {
        // A null key is still answered with a null publication, so the publisher never waits for a
        // result.
        if (key == null) {
            publisher.onPublishArtwork(null, null, 0);
            return;
        }
        ensureInitialized();
        // Keys that failed recently are answered with null at once, without a new load attempt.
        if (isInNegativeCache(key)) {
            publisher.onPublishArtwork(key.mBaseUri, null, 0);
            return;
        }
        Bitmap cachedResult = getExactOrBiggestFromMemory(key);
        if (cachedResult == null) {
            sendRequest(new LoadArtworkRequest(key, publisher));
        } else {
            final int width = cachedResult.getWidth();
            final int height = cachedResult.getHeight();
            final int size = Math.max(width, height);
            // A bigger bitmap is scaled down off-thread. Publishing it directly would hand the
            // caller an oversized bitmap.
            if (size > key.mSize) {
                Log.d(FULL_TAG, "loadArtwork: " + key + " found in memory cache with size: " + size + " resize in progress");
                sendRequest(new ResizeArtworkRequest(cachedResult, key, publisher));
            } else {
                Log.d(FULL_TAG, "loadArtwork: " + key + " found in memory cache with size: " + size);
                publisher.onPublishArtwork(key.mBaseUri, cachedResult, 0);
            }
        }
    }

    /**
     * Method is called by request during publishing its results.
     * If Request has null result add it to negative cache
     */
    public void publishResult(PublishBaseArtworkRequest request) {
        Bitmap result = request.mResultBitmap;
        // Only null results that do not opt out are recorded as failures, so requests that set
        // bypassNegativeCache never suppress later loads.
        if (result == null && !request.bypassNegativeCache) {
            negativeCache.put(request.key);
        }
        request.mPublisher.onPublishArtwork(request.key.mBaseUri, result, request.elapsedTime());
    }

    /**
     * Puts bitmap to disk cache and disk cache will resize it if needed to specify size in key
     */
    public void putToDiskCache(ArtworkKey key, File file, int maxBitmapSize) {
        if (file == null) {
            return;
        }
        ensureInitialized();
        executor.submit(new MDiskCacheBitmapSaveRequest(key, file, maxBitmapSize));
    }

    /**
     * Puts given result to memory cache seeing actual bitmap size.
     * If biggest possible size is bigger than bitmap size it will also put it to memory cache for keeping got knowledge
     * about real biggest possible size. Next real requests will got them fast
     */
    public void putToMemCache(ArtworkKey key, SyncArtworkLoader.ArtworkLoadingResult result) {
        if (memCache != null) {
            memCache.putBitmapResult(key, result);
        }
    }

    /**
     * Removes loaded artwork from disk cache.
     * Only a process with enabled disk cache may call it.
     */
    public void removeFromDiskCache(ArtworkKey key) {
        ensureInitialized();
        ArtworkCacheSettings settings;
        try {
            settings = settingsProvider.call();
        } catch (Exception e) {
            Log.e(FULL_TAG, "Unable to get settings", e);
            settings = null;
        }
        // A settings provider that throws or returns null is treated the same as disabled disk
        // cache, and the call fails.
        if (settings == null || !settings.isDiskCacheEnabled()) {
            throw new RuntimeException("Only process with disk cache may call this method settings: " + settings);
        }
        Log.d(MDiskCache.FULL_TAG, "remove from disk cache: " + key);
        SyncServiceArtworkLoader.getInstance().serviceRemoveFromDiskCache(context, key.mBaseUri, key.mSize);
        Log.d(MDiskCache.FULL_TAG, "remove from disk cache: " + key + " completed");
    }

    /**
     * Removes key from memory cache and invalidates current requests
     */
    public void removeFromMemCache(ArtworkKey key) {
        ensureInitialized();
        if (memCache != null) {
            memCache.removeKey(key);
        }
        // Requests that are already running may still deliver the removed artwork, so they are
        // invalidated as well.
        executor.invalidateCurrentRequests();
    }

    /**
     * Sends prepared background artwork request.
     * If is possible to see publisher in request it also notified about its expectation of publishing some result.
     */
    public void sendRequest(BaseArtworkRequest request) {
        // The publisher is notified before submission, so it learns of the pending work before any
        // result can be published.
        if (request instanceof PublishBaseArtworkRequest) {
            ((PublishBaseArtworkRequest) request).mPublisher.onStartBackgroundRequest(request.key.mBaseUri);
        }
        executor.submit(request);
    }

    /**
     * Puts bitmap to disk cache and disk cache will resize it if needed to specify size in key
     */
    public void putToDiskCache(ArtworkKey key, Bitmap bitmap, int maxBitmapSize) {
        if (bitmap == null) {
            return;
        }
        ensureInitialized();
        executor.submit(new MDiskCacheBitmapSaveRequest(key, bitmap, maxBitmapSize));
    }

    /**
     * Puts given bitmap to memory cache
     */
    public void putToMemCache(ArtworkKey key, Bitmap bitmap) {
        if (memCache != null) memCache.putBitmap(key, bitmap);
    }
}
