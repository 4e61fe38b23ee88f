/*
 * A process-wide loader that routes each artwork URI to a registered ServiceArtworkLoader through
 * ServiceUriDispatcher and hands loading and disk-cache work to SyncServiceArtworkLoader. The
 * static init must run first: it configures the service side, records the display's longer side
 * for clamping, and attaches the singleton, which creates the dispatcher. The supplied initAction
 * is deferred until the first instance call that goes through ensureInitialized; that call runs it
 * once while concurrent callers wait. Static helpers decode file descriptors with power-of-two
 * subsampling and scale bitmaps down to a target size.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache.InitHelper;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceArtworkLoadingResult;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceUriDispatcher;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader.ArtworkLoadingListener;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader.ServiceArtworkLoader;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.SyncServiceArtworkLoader.ServiceConnectionTimeoutException;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.loaders.ServiceLocalLoader;

import java.io.FileDescriptor;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class SyncArtworkLoader {
    public static final String TSP = "TSP: ";

    public static final String TAG = "ArtWork" + SyncArtworkLoader.class.getSimpleName();
    public static final String FULL_TAG = "SMUSIC-" + TAG;
    public static final boolean DEBUG = false;

    /**
     * Shared markers: sEmptyResult (max 0x0) means no image was found, and sDisabled (max 1x1)
     * means the loader for the URI is disabled.
     */
    public static final ArtworkLoadingResult sEmptyResult = new ArtworkLoadingResult(null, 0, 0);
    public static final ArtworkLoadingResult sDisabled = new ArtworkLoadingResult(null, 1, 1);

    private static final long[] EMPTY_DURATIONS = {};
    /**
     * Stays at Integer.MAX_VALUE until init sets it to the display's longer side; clampToMaxHeight
     * uses it.
     */
    private static int autoMaxHeight = Integer.MAX_VALUE;
    /**
     * Keyed by loader identity rather than equals, so each registered instance keeps its own
     * durations.
     */
    private final Map<ServiceArtworkLoader, long[]> durationsByLoader = new IdentityHashMap<>();
    private final InitHelper initHelper = new InitHelper();
    private ServiceUriDispatcher uriDispatcher;
    private Application application;
    private Runnable initAction;

    /**
     * Doubles the sample size while both halved sides divided by it stay at or above the target.
     * Example: target 200 and source 1000x800 give halves 500 and 400, then 2, then 4; 125 < 200
     * stops it, so 4 decodes to 250x200.
     */
    private static int calculateSampleSize(int targetHeight, int sourceWidth, int sourceHeight) {
        int inSampleSize = 1;
        if (sourceHeight > targetHeight || sourceWidth > targetHeight) {
            final int halfHeight = sourceHeight / 2;
            final int halfWidth = sourceWidth / 2;
            while ((halfHeight / inSampleSize) >= targetHeight && (halfWidth / inSampleSize) >= targetHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static ArtworkLoadingResult artworkLoadingResult(Bitmap resultBitmap, int maxWidth, int maxHeight) {
        return new ArtworkLoadingResult(resultBitmap, maxWidth, maxHeight);
    }

    public static SyncArtworkLoader getInstance() {
        return SyncArtworkLoaderHolder.sInstance;
    }

    /**
     * Decodes twice: first bounds only to read outWidth/outHeight, then with the computed
     * inSampleSize. The caller's Options object is modified in place.
     */
    public static Bitmap getLocalBitmapFromFileDescriptor(FileDescriptor fd, Options tmpOptions, int targetHeight) {
        if (fd == null) {
            iLog.d(TAG, "getLocalBitmapFromFileDescriptor() : file does not exist");
            return null;
        }
        tmpOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fd, null, tmpOptions);

        tmpOptions.inSampleSize = calculateSampleSize(targetHeight, tmpOptions.outWidth, tmpOptions.outHeight);
        tmpOptions.inJustDecodeBounds = false;

        return BitmapFactory.decodeFileDescriptor(fd, null, tmpOptions);
    }

    /**
     * inScaled is false so the decoded bitmap is not rescaled for screen density.
     */
    public static Options getOptions(Config preferredConfig) {
        Options tmpOptions = new Options();
        tmpOptions.inPreferredConfig = preferredConfig != null ? preferredConfig : ArtworkKey.PREFERRED_BITMAP_CONFIG;
        tmpOptions.inScaled = false;
        return tmpOptions;
    }

    /**
     * Order matters: service settings first, then the clamp limit from display metrics, then
     * attach, which builds the dispatcher that later calls need.
     */
    public static void init(Application application, Callable<ArtworkCacheSettings> settingsProvider, Runnable initAction) {
        SyncServiceArtworkLoader.init(settingsProvider);
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        autoMaxHeight = Math.max(displayMetrics.heightPixels, displayMetrics.widthPixels);
        iLog.d(TAG, "getAutoMaxHeight res: " + autoMaxHeight);
        getInstance().attach(application, initAction);
    }

    /**
     * Returns the source itself when its longer side already fits. Otherwise it scales the longer
     * side to the clamped target and keeps the aspect ratio: 800x400 with a target of 200 gives
     * 200x100, and 300x600 gives 100x200.
     */
    public static Bitmap resizeIfNeed(int targetHeight, Bitmap source) {
        if (source == null) {
            return null;
        }
        targetHeight = clampToMaxHeight(targetHeight);
        if (Math.max(source.getWidth(), source.getHeight()) <= targetHeight) {
            return source;
        }
        final int w = source.getWidth();
        final int h = source.getHeight();
        final int newHeight, newWidth;
        if (source.getHeight() == source.getWidth()) {
            newHeight = newWidth = targetHeight;
        } else {
            final float aspectRatio = w / (float) h;
            if (aspectRatio > 1) {
                newWidth = targetHeight;
                newHeight = (int) (targetHeight / aspectRatio);
            } else {
                newHeight = targetHeight;
                newWidth = (int) (targetHeight * aspectRatio);
            }
        }
        return Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
    }

    /**
     * A max size of 0 marks the full-size dimensions as unknown, so ResizeStrategy.putResult does
     * not record them.
     */
    public static ArtworkLoadingResult unknownMaxBitmapSizeResult(Bitmap bitmap) {
        return new ArtworkLoadingResult(bitmap, 0, 0);
    }

    /**
     * A negative or oversized target becomes the display's longer side, so -1 requests
     * display-sized artwork.
     */
    private static int clampToMaxHeight(int targetHeight) {
        if (targetHeight < 0 || targetHeight > autoMaxHeight) {
            targetHeight = autoMaxHeight;
        }
        return targetHeight;
    }

    public void addToDiskCache(Context context, Uri uri, int targetHeight, String srcPath, int maxBitmapSize) {
        ensureInitialized();
        SyncServiceArtworkLoader.addToDiskCache(context, uri, targetHeight, srcPath, maxBitmapSize);
    }

    public void clearDiskCache(Context context) {
        ensureInitialized();
        SyncServiceArtworkLoader.clearDiskCache(context);
    }

    /**
     * Adds the loader's registered durations to its own maximum multiplied by their count.
     * Example: durations {100,200} and a maximum of 500 give 300 + 1000 = 1300. It relies on every
     * routed loader having an entry, which attach and registerArtworkLoader add.
     */
    public long getMaxRequestDuration(Uri uri) {
        ensureInitialized();
        final Pair<ServiceArtworkLoader, Boolean> loaderResult = findLoader(uri);
        final ServiceArtworkLoader loader = loaderResult.first;
        final long[] durations = durationsByLoader.get(loader);
        if (durations.length > 0) {
            long res = 0;
            for (long duration : durations) {
                res += duration;
            }
            res += loader.getMaxRequestDuration(uri) * durations.length;
            return res;
        } else {
            return loader.getMaxRequestDuration(uri);
        }
    }

    public boolean isDiskCacheUri(Uri uri) {
        ensureInitialized();
        return findLoader(uri).first.isDiskCached(uri);
    }

    public boolean isMultiResolution(Uri uri) {
        ensureInitialized();
        return findLoader(uri).first.isMultiResolution(uri);
    }

    public boolean isRemoteUri(Uri uri) {
        ensureInitialized();
        return findLoader(uri).first.isRemote(uri);
    }

    /**
     * Turns security errors and service connection timeouts into a null bitmap instead of
     * throwing.
     */
    public Bitmap loadArtwork(Context context, Uri uri, int targetHeight, Options tmpOptions) {
        try {
            ensureInitialized();
            ArtworkLoadingResult res = loadArtworkResult(context, uri, targetHeight, tmpOptions, null);
            return res.getBitmap();
        } catch (SecurityException | ServiceConnectionTimeoutException e) {
            Log.e(FULL_TAG, "LoadArtwork", e);
            return null;
        }
    }

    /**
     * Returns sDisabled without contacting the service when the dispatcher reports the loader
     * disabled, and sEmptyResult when no image comes back. Otherwise it returns the bitmap for
     * targetHeight, with the service's single max size used as both width and height.
     */
    public ArtworkLoadingResult loadArtworkResult(Context context, Uri uri, int targetHeight, Options tmpOptions, Bitmap.Config preferedConfig) {
        ensureInitialized();
        Pair<ServiceArtworkLoader, Boolean> loaderResult = findLoader(uri);
        if (!loaderResult.second) {
            return sDisabled;
        }
        final ServiceArtworkLoadingResult result = SyncServiceArtworkLoader.loadArtwork(application, uri, targetHeight, preferedConfig);
        if (!result.hasImage()) {
            return sEmptyResult;
        }
        return artworkLoadingResult(result.getBitmap(targetHeight), result.getMaxSize(), result.getMaxSize());
    }

    public void registerArtworkLoader(ServiceArtworkLoader artworkLoader) {
        registerArtworkLoader(artworkLoader, EMPTY_DURATIONS);
    }

    public void registerArtworkLoadingListener(ArtworkLoadingListener listener) {
        SyncServiceArtworkLoader.getInstance().registerArtworkLoadingListener(listener);
    }

    public void removeFromDiskCache(Context context, Uri uri, int targetHeight) {
        ensureInitialized();
        SyncServiceArtworkLoader.removeFromDiskCache(context, uri, targetHeight);
    }

    /**
     * Disabling a loader makes findLoader report false for its URIs, so loadArtworkResult returns
     * sDisabled for them.
     */
    public void setArtworkLoaderEnabled(ServiceArtworkLoader artworkLoader, boolean enabled) {
        uriDispatcher.setEnableLoader(artworkLoader, enabled);
    }

    /**
     * Registers the loader in three places: the dispatcher for routing, the local map for duration
     * estimates, and the service loader. It needs init to have run, since uriDispatcher is created
     * in attach.
     */
    public void registerArtworkLoader(ServiceArtworkLoader artworkLoader, long[] durations) {
        uriDispatcher.registerLoader(artworkLoader);
        durationsByLoader.put(artworkLoader, durations);
        SyncServiceArtworkLoader.getInstance().registerArtworkLoader(artworkLoader, durations);
    }

    /**
     * ServiceLocalLoader is the dispatcher's default and has no extra durations.
     */
    private void attach(Application application, Runnable initAction) {
        this.application = application;
        this.initAction = initAction;
        final ServiceLocalLoader defaultLoader = new ServiceLocalLoader();
        uriDispatcher = new ServiceUriDispatcher(defaultLoader);
        durationsByLoader.put(defaultLoader, EMPTY_DURATIONS);
    }

    private Pair<ServiceArtworkLoader, Boolean> findLoader(Uri uri) {
        return uriDispatcher.getLoader(uri);
    }

    /**
     * InitHelper elects one thread to run initAction and then mark completion; other threads block
     * until that happens, and later calls return at once.
     */
    private void ensureInitialized() {
        if (initHelper.isInitied()) {
            return;
        }
        if (!initHelper.iAmInitThread()) {
            initHelper.waitInitComplete();
            return;
        }
        initAction.run();
        initHelper.initCompleted();
    }

    /**
     * Holder idiom: the singleton is created on the first getInstance, when this class is
     * initialized.
     */
    private static final class SyncArtworkLoaderHolder {
        @SuppressLint("StaticFieldLeak")
        public static final SyncArtworkLoader sInstance = new SyncArtworkLoader();
    }

    /**
     * The bitmap can be replaced, but the max dimensions are fixed. toString builds its text once
     * and reuses it, so it shows the bitmap held at the first call.
     */
    public static class ArtworkLoadingResult {
        public final int maxWidth, maxHeight;
        private Bitmap bitmap;
        private String description;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public String toString() {
            if (description == null) {
                description = "ArtworkLoadingResult{" +
                        "bitmap=" + bitmap +
                        ", maxWidth=" + maxWidth +
                        ", maxHeight=" + maxHeight +
                        '}';
            }
            return description;
        }

        private ArtworkLoadingResult(Bitmap bitmap, int maxWidth, int maxHeight) {
            this.bitmap = bitmap;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }

}
