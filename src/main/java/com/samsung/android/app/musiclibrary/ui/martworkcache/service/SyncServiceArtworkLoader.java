/*
 * Keeps one bound connection to ArtworkLoaderService and forwards loading and disk-cache calls to
 * it through the static methods. A lazily created singleton of the same class does the
 * service-side work: a disk-cache lookup, then a registered loader with retry delays, then a
 * queued disk save and listener notification. The connection state, request count, binder and
 * application context are static and shared by every calling thread. init must run before any call
 * that reaches ensureInitialized, because initDiskCaches reads the stored settings callable. A
 * timer unbinds the service once no loadArtwork call is active.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkCacheSettings;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.MArtworkCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.SyncArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.InitHelper;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.MDiskCache;
import com.samsung.android.app.musiclibrary.ui.martworkcache.executor.ServiceHandlerThread;
import com.samsung.android.app.musiclibrary.ui.martworkcache.executor.ServiceTimer;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheFileSaveRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.request.MDiskCacheUriSaveRequest;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.loaders.ServiceLocalLoader;

import java.io.File;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SyncServiceArtworkLoader {
    private static final String logTag = "ArtWork" + SyncServiceArtworkLoader.class.getSimpleName();
    private static final String smusicLogTag = "SMUSIC-" + logTag;

    /**
     * Values held by connectionState; each also indexes stateNames for logging.
     */
    private static final int SERVICE_DISCONNECTED = 0;
    private static final int SERVICE_CONNECTING = 1;
    private static final int SERVICE_CONNECTED = 2;
    private static final int SERVICE_DISCONNECTING = 3;
    /**
     * Counts polling rounds, not milliseconds: each round sleeps 10 ms, so getConnectedService
     * waits about 1000 × 10 = 10,000 ms before giving up.
     */
    private static final int ENSURE_CONNECTION_TIMEOUT = 1000;

    /**
     * Moved between states with compareAndSet, so when several threads find the service
     * disconnected, only the one whose swap succeeds binds.
     */
    private static final AtomicInteger connectionState = new AtomicInteger(SERVICE_DISCONNECTED);
    private static final String[] stateNames = {"SERVICE_DISCONNECTED", "SERVICE_CONNECTING", "SERVICE_CONNECTED", "SERVICE_DISCONNECTING"};

    /**
     * Counts loadArtwork calls in flight; the unbind timer reschedules itself while this is
     * nonzero.
     */
    private static final AtomicInteger activeRequestCount = new AtomicInteger(0);
    // Unbinds the service once no loading requests are active, otherwise reschedules itself
    private static final ServiceTimer unbindTimer = ServiceHandlerThread.createTimer("Unbind service", 15000, new Runnable() {
        @Override
        public void run() {
            if (activeRequestCount.get() == 0) {
                // Unbinds only from CONNECTED; if a bind is still in progress, nothing happens.
                // The DISCONNECTING state makes the next getConnectedService bind again.
                if (connectionState.compareAndSet(SERVICE_CONNECTED, SERVICE_DISCONNECTING)) {
                    unbindLoaderService();
                }
            } else {
                unbindTimer.schedule();
            }
        }
    });

    /**
     * Means no retries: the loop in getServiceArtworkLoadingResult stops after its first attempt.
     */
    private static final long[] emptyDelays = new long[0];

    /**
     * Errors from the remote call or a connection timeout are logged and swallowed. A
     * RuntimeException from a main-thread bind attempt is not caught here.
     */
    public static void addToDiskCache(Context context, Uri uri, int size, String artPath, int maxBitmapSize) {
        IArtworkLoaderService service = getConnectedService(context);
        if (service != null) {
            try {
                service.addToDiskCache(uri, size, artPath, maxBitmapSize);
            } catch (RemoteException | ServiceConnectionTimeoutException e) {
                Log.e(smusicLogTag, "addToDiskCache", e);
            }
        }
    }

    public static void clearDiskCache(Context context) {
        IArtworkLoaderService service = getConnectedService(context);
        if (service != null) {
            try {
                service.clearDiskCache();
            } catch (RemoteException | ServiceConnectionTimeoutException e) {
                Log.e(smusicLogTag, "clearDiskCache", e);
            }
        }
    }

    /**
     * Set once by saveContext from the first caller and used for every bind and unbind.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;
    /**
     * Volatile because it is written from the connection callbacks and read by the worker threads
     * calling getConnectedService.
     */
    private static volatile IArtworkLoaderService loaderService;

    /**
     * BIND_AUTO_CREATE starts the service if needed. The state reaches CONNECTED only when
     * onServiceConnected runs, which getConnectedService polls for.
     */
    private static void bindLoaderService() {
        iLog.d(logTag, "bindService: " + appContext);
        Intent intent = new Intent(appContext, ArtworkLoaderService.class);
        appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Leaves loaderService as it is; the state was already set to DISCONNECTING by the timer.
     */
    private static void unbindLoaderService() {
        Log.d(smusicLogTag, "unbindService: " + appContext);
        appContext.unbindService(serviceConnection);
    }

    /**
     * Counts the request before the remote call so the timer cannot unbind mid-call, and
     * decrements on every path. Only the call that brings the count to zero schedules the unbind.
     * For example, with two overlapping calls the count goes 1, 2, 1, 0, and only the second
     * finish schedules it. A null remote result becomes Empty.
     */
    public static ServiceArtworkLoadingResult loadArtwork(Context context, Uri uri, int targetSize, Bitmap.Config preferedConfig) {
        IArtworkLoaderService service = getConnectedService(context);
        activeRequestCount.incrementAndGet();
        if (service != null) {
            try {
                // Bitmap.Config crosses the binder as its ordinal; a null config falls back to
                // ArtworkKey.PREFERRED_BITMAP_CONFIG.
                ServiceArtworkLoadingResult result = service.loadArtwork(uri, targetSize, preferedConfig != null ? preferedConfig.ordinal() : ArtworkKey.PREFERRED_BITMAP_CONFIG.ordinal());
                if (result == null) {
                    result = ServiceArtworkLoadingResult.Empty;
                }
                return result;
            } catch (RemoteException e) {
                Log.e(smusicLogTag, "loadArtwork", e);
            } finally {
                if (activeRequestCount.decrementAndGet() == 0) {
                    unbindTimer.schedule();
                }
            }
        } else {
            if (activeRequestCount.decrementAndGet() == 0) {
                unbindTimer.schedule();
            }
        }
        // Also reached after a RemoteException, once the finally block has run.
        return ServiceArtworkLoadingResult.Empty;
    }

    private static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Log.d(smusicLogTag, "service connected");
            loaderService = IArtworkLoaderService.Stub.asInterface(binder);
            connectionState.set(SERVICE_CONNECTED);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d(smusicLogTag, "service disconnected");
            // Resetting to DISCONNECTED lets the next getConnectedService call start a fresh bind.
            connectionState.set(SERVICE_DISCONNECTED);
            loaderService = null;
        }
    };

    public static void removeFromDiskCache(Context context, Uri uri, int size) {
        IArtworkLoaderService service = getConnectedService(context);
        if (service != null) {
            try {
                service.removeFromDiskCache(uri, size);
            } catch (RemoteException | ServiceConnectionTimeoutException e) {
                Log.e(smusicLogTag, "removeFromDiskCache", e);
            }
        }
    }

    /**
     * Called from notifyListeners only after a fresh load through a loader, not after a disk-cache
     * hit.
     */
    public interface ArtworkLoadingListener {
        void onArtworkLoaded(Uri uri, ServiceArtworkLoadingResult result);
    }

    /**
     * Implementations are registered through registerArtworkLoader. Only loadArtwork is called in
     * this class; the other members serve the URI dispatcher.
     */
    public interface ServiceArtworkLoader {
        boolean isMultiResolution(Uri uri);

        boolean isRemote(Uri uri);

        String uriRegexp();

        ServiceArtworkLoadingResult loadArtwork(Context context, Uri baseUri, int targetSize, BitmapFactory.Options options, Bitmap.Config preferedConfig);

        boolean isDiskCached(Uri uri);

        long getMaxRequestDuration(Uri uri);
    }

    /**
     * Thrown by getConnectedService when its polling rounds run out without reaching
     * SERVICE_CONNECTED.
     */
    public static final class ServiceConnectionTimeoutException extends RuntimeException {
        private final int mCurrentState;
        private final int mExpectedState;

        ServiceConnectionTimeoutException(int currentState, int expectedState) {
            mCurrentState = currentState;
            mExpectedState = expectedState;
        }

        @Override
        public String getMessage() {
            return "Unable to connect to loading service expected state: " + stateToString(mExpectedState) + " current state: " + stateToString(mCurrentState);
        }

        @Override
        public String toString() {
            return "ServiceConnectionTimeoutException:" + getMessage();
        }
    }

    private static String stateToString(int state) {
        // Out-of-range values are shown raw, for example -1 becomes "Unknown: -1".
        return state >= 0 && state < stateNames.length ? stateNames[state] : "Unknown: " + state;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static final class SyncServiceArtworkLoaderHolder {
        @SuppressLint("StaticFieldLeak")
        static final SyncServiceArtworkLoader INSTANCE = new SyncServiceArtworkLoader();
    }

    public static SyncServiceArtworkLoader getInstance() {
        return SyncServiceArtworkLoaderHolder.INSTANCE;
    }

    private static final InitHelper initHelper = new InitHelper();

    /**
     * One thread, the one iAmInitThread picks, builds the disk caches while the others wait for
     * it. initCompleted runs in finally, so waiting threads are released even if initDiskCaches
     * throws.
     */
    private static void ensureInitialized() {
        if (initHelper.isInitied()) {
            return;
        }
        if (!initHelper.iAmInitThread()) {
            initHelper.waitInitComplete();
        } else {
            SyncServiceArtworkLoader loader = SyncServiceArtworkLoader.getInstance();
            try {
                loader.initDiskCaches();
            } finally {
                initHelper.initCompleted();
            }
        }
    }

    private Callable<ArtworkCacheSettings> settingsCallable;

    private static boolean isOnMainThread() {
        // Compares thread ids with the main looper's thread, so binding is refused from the UI
        // thread.
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    /**
     * Only stores the callable and creates the dispatcher; the disk caches are built later, on the
     * first ensureInitialized.
     */
    public static void init(Callable<ArtworkCacheSettings> settingsCallable) {
        SyncServiceArtworkLoader.getInstance().initLoader(settingsCallable);
    }

    /**
     * A failing settings callable is rethrown as RuntimeException. A disabled cache stays null,
     * which getDiskCache callers treat as no caching for that kind of URI.
     */
    private void initDiskCaches() {
        ArtworkCacheSettings settings;
        try {
            settings = settingsCallable.call();
        } catch (Exception e) {
            Log.e(smusicLogTag, "Unable to initialize SyncArtwork loader", e);
            throw new RuntimeException("Unable to initialize SyncArtwork loader", e);
        }
        if (settings.remoteDiskCacheSettings.isEnabled()) {
            iLog.d("ArtWork", "SyncServiceArtworkLoader allocate remote disk cache");
            remoteDiskCache = new MDiskCache(settings.remoteDiskCacheSettings);
        } else {
            remoteDiskCache = null;
        }
        if (settings.localDiskCacheSettings.isEnabled()) {
            iLog.d("ArtWork", "SyncServiceArtworkLoader allocate local disk cache");
            localDiskCache = new MDiskCache(settings.localDiskCacheSettings);
        } else {
            localDiskCache = null;
        }
    }

    private MDiskCache remoteDiskCache;
    private MDiskCache localDiskCache;
    private ServiceUriDispatcher uriDispatcher;
    /**
     * Keyed by loader reference rather than equals. An entry is added for the local loader in
     * initLoader and for each registered loader.
     */
    private final Map<ServiceArtworkLoader, long[]> loaderDelays = new IdentityHashMap<>();
    /**
     * Holds keys with a save request already sent; putToDiskCache removes a key when its save
     * arrives, so a key is queued at most once at a time.
     */
    private final Set<ArtworkKey> pendingSaveKeys = Collections.newSetFromMap(new ConcurrentHashMap<ArtworkKey, Boolean>());
    /**
     * A concurrent set, so notifyListeners can iterate while another thread registers a listener.
     */
    private final Set<ArtworkLoadingListener> loadingListeners = Collections.newSetFromMap(new ConcurrentHashMap<ArtworkLoadingListener, Boolean>());

    private void initLoader(Callable<ArtworkCacheSettings> settingsCallable) {
        iLog.d("ArtWork", "SyncServiceArtworkLoader initialization");
        // The local loader is registered with no retry delays.
        ServiceLocalLoader localLoader = new ServiceLocalLoader();
        uriDispatcher = new ServiceUriDispatcher(localLoader);
        loaderDelays.put(localLoader, emptyDelays);
        this.settingsCallable = settingsCallable;
    }

    /**
     * A null disk-cache result returns Empty at once, while an Empty result without an image falls
     * through to the loader. SecurityException reaches the caller; any other exception is logged
     * and gives Empty.
     */
    ServiceArtworkLoadingResult loadArtworkFromCacheOrService(Context context, Uri baseUri, int size, Bitmap.Config prefferedBitmapConfig) {
        try {
            ServiceArtworkLoadingResult result = loadFromDiskCache(context, baseUri, size, prefferedBitmapConfig);
            if (result == null) {
                return ServiceArtworkLoadingResult.Empty;
            }
            if (result.hasImage()) {
                iLog.d(logTag, "serviceLoadArtwork() uri = [" + baseUri + "], size = [" + size + "] " + "found in disk cache as = [" + result + "]");
                return result;
            }
            result = getServiceArtworkLoadingResult(context, baseUri, size, prefferedBitmapConfig);
            saveResultToDiskCache(context, baseUri, size, result, prefferedBitmapConfig);
            notifyListeners(baseUri, result);
            return result;
        } catch (SecurityException e) {
            // security failures are passed on to the caller
            throw e;
        } catch (Exception e) {
            Log.e(smusicLogTag, "serviceLoadArtwork", e);
            return ServiceArtworkLoadingResult.Empty;
        }
    }

    private void notifyListeners(Uri uri, ServiceArtworkLoadingResult result) {
        for (ArtworkLoadingListener listener : loadingListeners) {
            if (listener != null) {
                listener.onArtworkLoaded(uri, result);
            }
        }
    }

    /**
     * Caching requires an image, a URI that SyncArtworkLoader accepts for disk caching, and an
     * enabled cache for it. Otherwise any file the result holds is deleted. A file result becomes
     * a file save request carrying the current size; otherwise a URI save request is sent.
     */
    private void saveResultToDiskCache(Context context, Uri baseUri, int size, ServiceArtworkLoadingResult result, Bitmap.Config prefferedBitmapConfig) {
        boolean canBeCached = SyncArtworkLoader.getInstance().isDiskCacheUri(baseUri) && getDiskCache(baseUri, size) != null;
        if (result.hasImage() && canBeCached) {
            ArtworkKey key = ArtworkKey.keyFor(baseUri, size, prefferedBitmapConfig);
            // add returns false for a key already pending, so a duplicate save is skipped.
            if (pendingSaveKeys.add(key)) {
                if (result.getFile() != null) {
                    MArtworkCache.getCache().sendRequest(new MDiskCacheFileSaveRequest(key, result.getCurSize(), result.getFile(), result.getMaxSize()));
                } else {
                    MArtworkCache.getCache().sendRequest(new MDiskCacheUriSaveRequest(key, result.getMaxSize()));
                }
            }
        } else {
            result.deleteFile();
        }
    }

    /**
     * If findLoader reports no match, Empty is returned without loading. A delays array of length
     * n allows up to n + 1 attempts. For example, with {100, 200}: attempt 0 fails, sleep 100 ms;
     * attempt 1 fails, sleep 200 ms; attempt 2 fails, stop. The last result is returned even
     * without an image.
     */
    public ServiceArtworkLoadingResult getServiceArtworkLoadingResult(Context context, Uri baseUri, int size, Bitmap.Config prefferedBitmapConfig) {
        Pair<ServiceArtworkLoader, Boolean> pair = findLoader(baseUri);
        if (false == pair.second) {
            return ServiceArtworkLoadingResult.Empty;
        }
        long[] delays = loaderDelays.get(pair.first);
        int attempt = 0;
        ServiceArtworkLoadingResult result;
        // Options are built once and reused for every attempt.
        BitmapFactory.Options options = SyncArtworkLoader.getOptions(prefferedBitmapConfig);
        do {
            result = pair.first.loadArtwork(context, baseUri, size, options, prefferedBitmapConfig);
            if (result.hasImage()) {
                break;
            }
            if (attempt >= delays.length) {
                break;
            }
            SystemClock.sleep(delays[attempt]);
            ++attempt;
        } while (true);
        return result;
    }

    /**
     * Polls connectionState up to ENSURE_CONNECTION_TIMEOUT times. It returns loaderService as
     * soon as the state is CONNECTED; otherwise it binds if disconnected and sleeps 10 ms per
     * round while connecting.
     */
    private static IArtworkLoaderService getConnectedService(Context context) {
        ensureInitialized();
        saveContext(context);
        int lastState = -1;
        for (int i = 0; i < ENSURE_CONNECTION_TIMEOUT; ++i) {
            int state = connectionState.get();
            if (state != SERVICE_CONNECTED && lastState != state) {
                Log.d(smusicLogTag, "ensureConnection: " + stateToString(state));
            }
            switch (state) {
                case SERVICE_DISCONNECTED:
                case SERVICE_DISCONNECTING:
                    // Only the thread that wins this swap binds; the main-thread check applies
                    // only to that thread.
                    if (connectionState.compareAndSet(state, SERVICE_CONNECTING)) {
                        Log.d(smusicLogTag, "connecting to service");
                        if (isOnMainThread()) {
                            throw new RuntimeException("This method can't be called from UI thread");
                        }
                        bindLoaderService();
                    }
                    // fall through: wait for the connection
                case SERVICE_CONNECTING:
                    SystemClock.sleep(10);
                    // Remembered so the state is logged only when it changes between rounds.
                    lastState = connectionState.get();
                    break;
                case SERVICE_CONNECTED:
                default:
                    return loaderService;
            }
        }
        // Resetting to DISCONNECTED lets a later call try a fresh bind; the exception therefore
        // reports DISCONNECTED as the current state.
        connectionState.set(SERVICE_DISCONNECTED);
        throw new ServiceConnectionTimeoutException(connectionState.get(), SERVICE_CONNECTED);
    }

    /**
     * Only the first context is kept, and its application context is stored rather than the
     * context passed in.
     */
    private static void saveContext(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    private Pair<ServiceArtworkLoader, Boolean> findLoader(Uri baseUri) {
        return uriDispatcher.getLoader(baseUri);
    }

    /**
     * Picks the remote or local cache by URI kind alone; size does not affect the choice.
     */
    private MDiskCache getDiskCache(Uri baseUri, int size) {
        return SyncArtworkLoader.getInstance().isRemoteUri(baseUri) ? remoteDiskCache : localDiskCache;
    }

    /**
     * Looks up with a key built from the URI, size and preferred config, and returns Empty when no
     * cache applies to the URI.
     */
    private ServiceArtworkLoadingResult loadFromDiskCache(Context context, Uri baseUri, int size, Bitmap.Config prefferedBitmapConfig) {
        MDiskCache diskCache = getDiskCache(baseUri, size);
        if (null == diskCache) {
            return ServiceArtworkLoadingResult.Empty;
        }
        ArtworkKey key = ArtworkKey.keyFor(baseUri, size, prefferedBitmapConfig);
        return diskCache.getExactOrBigger(context, key);
    }

    void putFileToDiskCache(Uri baseUri, int size, File savedFile, int maxBitmapSize) {
        MDiskCache diskCache = getDiskCache(baseUri, size);
        if (null != diskCache) {
            // Builds the key from the URI and size only, with no bitmap config.
            diskCache.put(MArtworkCache.getCache().getContext(), ArtworkKey.keyFor(baseUri, size), savedFile, maxBitmapSize);
        }
    }

    public void putToDiskCache(Context context, ArtworkKey key, Bitmap bitmap, int maxBitmapSize) {
        // The pending key is cleared even when nothing is stored, so a later load can queue a save
        // again.
        pendingSaveKeys.remove(key);
        MDiskCache diskCache = getDiskCache(key.mBaseUri, key.mSize);
        if (null != diskCache && null != bitmap) {
            diskCache.put(context, key, bitmap, maxBitmapSize);
        }
    }

    public void putToDiskCache(Context context, ArtworkKey key, File savedFile, int maxBitmapSize) {
        pendingSaveKeys.remove(key);
        MDiskCache diskCache = getDiskCache(key.mBaseUri, key.mSize);
        if (null != diskCache && null != savedFile) {
            diskCache.put(context, key, savedFile, maxBitmapSize);
        }
    }

    /**
     * Depends on initLoader having created uriDispatcher. The delays array sets the retries for
     * this loader in getServiceArtworkLoadingResult.
     */
    public void registerArtworkLoader(ServiceArtworkLoader loader, long[] delays) {
        uriDispatcher.registerLoader(loader);
        loaderDelays.put(loader, delays);
    }

    public void registerArtworkLoadingListener(ArtworkLoadingListener listener) {
        loadingListeners.add(listener);
    }

    /**
     * Does not call ensureInitialized; before initialization both caches are null and nothing is
     * cleared.
     */
    public void serviceClearDiskCache(Context context) {
        if (null != remoteDiskCache) {
            remoteDiskCache.clearCache(context);
        }
        if (null != localDiskCache) {
            localDiskCache.clearCache(context);
        }
    }

    public void serviceRemoveFromDiskCache(Context context, Uri baseUri, int size) {
        // Initializes first, so the caches exist before the lookup.
        ensureInitialized();
        MDiskCache diskCache = getDiskCache(baseUri, size);
        if (null != diskCache) {
            diskCache.removeFromDiskCache(context, baseUri, size);
        }
    }
}
