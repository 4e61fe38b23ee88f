/*
 * Builds absolute paths for cache files by joining a file name onto the app's external cache
 * directory, or the internal one when the external directory is null. Each directory is looked up
 * once through double-checked locking on a volatile field and then reused. Each resolved path is
 * memoized in a map guarded by pathLock, so a given name keeps the same path for the life of the
 * process.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.utils;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DiskUtils {

    public static final String DIRECTORY_NAME_ALBUMS = "albums";
    public static final String DIRECTORY_NAME_REMOTE_ALBUMS = "remote-albums";
    public static final String DIRECTORY_NAME_TEMP_NETWORK_LOADER_PATH = "-network-temp";

    // Resolved cache paths keyed by file name.
    private static final Map<String, String> pathCache = new HashMap<>();

    private static final Object pathLock = new Object();
    private static final Object cacheDirLock = new Object();
    private static final Object externalCacheDirLock = new Object();

    private static volatile File cacheDir, externalCacheDir;

    /**
     * The volatile read skips locking after the first success; a null from Context is not stored,
     * so later calls look it up again.
     */
    private static File getInternalCacheDirectory(Context context) {
        if (cacheDir != null)
            return cacheDir;
        synchronized (cacheDirLock) {
            if (cacheDir == null)
                cacheDir = context.getCacheDir();
        }
        return cacheDir;
    }

    /**
     * Same double-checked pattern as the internal directory; a null external directory is retried
     * on each call.
     */
    private static File getExternalCacheDirectory(Context context) {
        if (externalCacheDir != null)
            return externalCacheDir;
        synchronized (externalCacheDirLock) {
            if (externalCacheDir == null)
                externalCacheDir = context.getExternalCacheDir();
        }
        return externalCacheDir;
    }

    public static File getCacheFile(Context context, String fileName) {
        return new File(getCachePath(context, fileName));
    }

    public static String getCachePath(Context context, String fileName) {
        String result;
        // When neither directory is available, this stays empty and the path is just the separator
        // followed by fileName.
        String sdName = "";
        synchronized (pathLock) {
            result = pathCache.get(fileName);
            if (result == null) {
                if (getExternalCacheDirectory(context) != null) {
                    sdName = getExternalCacheDirectory(context).getPath();
                } else {
                    if (getInternalCacheDirectory(context) != null)
                        sdName = getInternalCacheDirectory(context).getPath();
                }
                result = sdName + File.separator + fileName;
                // Memoized even when built from the internal fallback, so the first resolution for
                // a name sticks even if the external directory appears later.
                pathCache.put(fileName, result);
            }
        }
        return result;
    }
}
