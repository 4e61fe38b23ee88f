/*
 * Keeps compressed bitmaps as files in one directory, each named by the MD5 hex of its key's full
 * string plus ".data", and tracks them in a Journal chosen by directory name. Every public call
 * first runs ensureInitialized, where one thread creates the directory and journal and loads
 * currentSize while others wait. A put writes a temp file, renames it onto the key's file, adds
 * the journal's size change to currentSize and posts a trim at the limit. applyTimer flushes
 * pending journal writes, sooner when many are queued. maintenanceTimer reconciles the directory
 * listing with the journal and reschedules itself with backoff.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;
import com.samsung.android.app.musiclibrary.ui.martworkcache.executor.ServiceHandlerThread;
import com.samsung.android.app.musiclibrary.ui.martworkcache.executor.ServiceTimer;
import com.samsung.android.app.musiclibrary.ui.martworkcache.service.ServiceArtworkLoadingResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MDiskCache {
    private final File directory;
    private final long maxSize;
    private final Bitmap.CompressFormat compressFormat;
    private final int compressQuality;
    /**
     * Total size the journal accounts for; written only under sizeLock, and volatile so
     * scheduleTrim and trimToMaxSize can test it without the lock.
     */
    private volatile long currentSize = 0;
    private final Object sizeLock = new Object();
    private Journal journal;
    private final InitHelper initHelper = new InitHelper();
    /**
     * Delay passed to maintenanceTimer; reset after a deletion, doubled after a run that deleted
     * nothing.
     */
    private int retryDelay;

    /**
     * True while a trimRunnable is posted and not yet started, so a burst of puts posts it once.
     */
    private final AtomicBoolean trimScheduled = new AtomicBoolean(false);

    private final Runnable trimRunnable = new Runnable() {
        @Override
        public void run() {
            trimToMaxSize();
        }
    };

    /**
     * Skips the apply when journal.pendingCount() reports nothing pending.
     */
    private final Runnable applyRunnable = new Runnable() {
        @Override
        public void run() {
            if (journal.pendingCount() > 0) {
                applyPendingDiskCacheUpdates();
            }
        }
    };

    private final ServiceTimer applyTimer = ServiceHandlerThread.createTimer(
            "ApplyPendingRequests",
            500,
            new Runnable() {
                @Override
                public void run() {
                    applyPendingDiskCacheUpdates();
                }
            });

    private final ServiceTimer maintenanceTimer = ServiceHandlerThread.createTimer(
            "DiskCacheMaintenance",
            1000 * 60,
            new Runnable() {
                @Override
                public void run() {
                    runMaintenance();
                }
            });

    public static final boolean DEBUG = false;
    public static final String TAG = "ArtWork" + MDiskCache.class.getSimpleName();
    public static final String FULL_TAG = "SMUSIC-" + TAG;

    public static final Settings CacheDisabledSettings = new Settings(null, 0, Bitmap.CompressFormat.JPEG, 0);
    public static final String ACTION_DISK_CACHE_THUMBNAILS_REMOVED = "com.sec.android.app.music.ACTION_DISK_CACHE_THUMBNAILS_REMOVED";

    public MDiskCache(Settings settings) {
        directory = new File(settings.directory);
        maxSize = settings.maxSize;
        compressFormat = settings.compressFormat;
        compressQuality = settings.compressQuality;
    }

    private void scheduleApplyUpdates() {
        applyTimer.schedule();

        int journalSize = journal == null ? 0 : journal.pendingCount();

        // Many pending updates: apply them right away instead of waiting for the timer
        if (journalSize > 0 && journalSize > 64) {
            ServiceHandlerThread.post(applyRunnable);
        }
    }

    private void runMaintenance() {
        List<String> files = listCacheFiles();
        List<String> filesToDelete = journal.maintenance(files);
        deleteFiles(filesToDelete);
        scheduleMaintenance(filesToDelete.size() > 0);
        Log.d(FULL_TAG, "Size after maintenance: " + currentSize);
    }

    private void refreshAfterInit() {
        scheduleApplyUpdates();
        scheduleTrim();
    }

    private void trimToMaxSize() {
        // Cleared before the work, so a put that crosses the limit during this trim can post
        // another one.
        trimScheduled.set(false);

        // Tested again under the lock because another thread may have trimmed or cleared the cache
        // between the first check and taking the lock.
        if (currentSize > maxSize) {
            synchronized (sizeLock) {
                if (currentSize > maxSize) {
                    List<String> filesToDelete = journal.trimToSize(maxSize, currentSize);
                    // Taken from the journal after trimming rather than computed by subtraction,
                    // so currentSize matches what the journal now holds.
                    currentSize = journal.size();
                    deleteFiles(filesToDelete);
                }
            }
        }
    }

    public void applyPendingDiskCacheUpdates() {
        if (journal != null) {
            journal.applyPendingUpdates();
        }
    }

    public void clearCache(Context context) {
        ensureInitialized(context);
        long startSize;

        synchronized (sizeLock) {
            startSize = currentSize;

            // Journal and counter are reset together under the lock. The files are removed
            // afterwards by listing the directory, which also sweeps files the journal never
            // recorded, such as leftover temp files.
            journal.clearCache();

            currentSize = 0;
        }

        List<String> files = listCacheFiles();
        deleteFiles(files);
        Log.d(FULL_TAG, "clearCache from size: " + startSize + " " + files.size() + " files removed");
    }

    public void close() {
        ServiceHandlerThread.finishThread();
    }

    public ServiceArtworkLoadingResult getExactOrBigger(Context context, ArtworkKey key) {
        ensureInitialized(context);
        // entry.first is the file name inside directory, and entry.second is passed on as the
        // known max bitmap size; a journal hit whose file is gone still yields Empty.
        Pair<String, Integer> entry = journal.find(key);

        if (entry == null) {
            return ServiceArtworkLoadingResult.Empty;
        } else {
            ParcelFileDescriptor file;

            try {
                file = ParcelFileDescriptor.open(new File(directory, entry.first), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                return ServiceArtworkLoadingResult.Empty;
            }

            return ServiceArtworkLoadingResult.openKnownMaxBitmapSize
                    (file, entry.second, key.mConfig);
        }
    }

    public void put(Context context, ArtworkKey key, Bitmap data, int maxBitmapSize) {
        ensureInitialized(context);

        if (data == null) {
            return;
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        File tempFile;

        try {
            // Created in the cache directory itself, so the later renameTo moves the file within
            // one directory.
            tempFile = File.createTempFile("tempFile", "", directory);
        } catch (IOException e) {
            Log.e(FULL_TAG, "Failed to create temp file, out of space?", e);
            scheduleMaintenance(true);
            return;
        }

        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            data.compress(compressFormat, compressQuality, out);
        } catch (IOException e) {
            Log.e(FULL_TAG, "Failed to save bitmap to: " + tempFile, e);
        }

        put(context, key, tempFile, maxBitmapSize);
    }

    public void put(Context context, ArtworkKey key, File source, int maxBitmapSize) {
        ensureInitialized(context);

        if (source == null) {
            return;
        }

        // The same key always maps to the same file name, so an existing copy is deleted and
        // replaced.
        File fileForKey = getFileForKey(key);

        if (fileForKey.exists()) {
            fileForKey.delete();
        }

        if (!source.renameTo(fileForKey)) {
            if (!recoverPut(source, fileForKey)) {
                return;
            }
        }

        long fileSize = fileForKey.length();

        synchronized (sizeLock) {
            // The journal returns how much the total size changes for this entry, and it is
            // applied under the same lock as the journal call.
            long change = journal.put(fileForKey.getName(), key, fileSize, maxBitmapSize);

            currentSize += change;
        }

        scheduleTrim();
    }

    public void removeFromDiskCache(Context context, Uri uri, int bitmapSize) {
        ensureInitialized(context);

        synchronized (sizeLock) {
            // Only the journal is changed here; its returned delta is added to currentSize and no
            // file is deleted directly.
            long deltaSize = journal.removeFromDiskCache(uri.toString(), bitmapSize);
            currentSize += deltaSize;
        }

        sendRemovedBroadcast(context);
    }

    private boolean recoverPut(File source, File fileForKey) {
        // Maintenance is rescheduled with the shortest delay whatever the outcome. If the
        // directory still exists, the rename failure is treated as lack of space and the put is
        // dropped; only a vanished directory is recreated and the rename tried once more.
        scheduleMaintenance(true);

        if (directory.exists()) {
            Log.e(FULL_TAG, "failed to put image to disk cache, out of space?");
            return false;
        }

        boolean created = directory.mkdirs();

        if (created) {
            Log.e(FULL_TAG, "recreate disk cache folder");

            if (!source.renameTo(fileForKey)) {
                Log.e(FULL_TAG, "failed to put image to disk cache after recreate");
                scheduleTrim();
                return false;
            }
        } else {
            Log.e(FULL_TAG, "recreate disk cache folder failed!");
            return false;
        }

        return true;
    }

    private void sendRemovedBroadcast(Context context) {
        Intent intent = new Intent(ACTION_DISK_CACHE_THUMBNAILS_REMOVED);
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }


    private String getJournalName() {
        String name;
        String directoryName = directory.getName();

        // Only the "albums" and "remote-albums" directory names are known; any other name throws
        // during initialization.
        switch (directoryName) {
            case "albums":
                name = "DiskCacheJournal.db";
                break;
            case "remote-albums":
                name = "DiskCacheRemoteAlbumsJournal.db";
                break;
            default:
                throw new RuntimeException("Unable to determine database name");
        }

        return name;
    }

    private List<String> listCacheFiles() {
        List<String> names = new ArrayList<>();
        // listFiles returns null when the directory is missing or cannot be read; the method then
        // returns an empty list.
        File[] list = directory.listFiles();

        if (list != null) {
            for (File file : list) {
                names.add(file.getName());
            }
        } else {
            iLog.e(TAG, "unable to get list of files");
        }

        return names;
    }

    private void scheduleTrim() {
        // A size equal to maxSize still posts a trim, but trimToMaxSize acts only when currentSize
        // is strictly greater.
        if (currentSize < maxSize) {
            return;
        }

        // Fails when a trim is already queued, so at most one trimRunnable waits on the handler
        // thread.
        if (!trimScheduled.compareAndSet(false, true)) {
            return;
        }

        ServiceHandlerThread.post(trimRunnable);
    }

    private void deleteFiles(List<String> filesToDelete) {
        for (String file : filesToDelete) {
            File f = new File(directory, file);

            f.delete();
        }
    }

    private void scheduleMaintenance(boolean entryDeleted) {
        // After a deletion the delay restarts at 1000 * 60. Otherwise it doubles through 120000,
        // 240000, 480000 and 960000; the next value, 1920000, exceeds 1E6 and is replaced by
        // Integer.MAX_VALUE.
        if (entryDeleted) {
            retryDelay = 1000 * 60;
        } else {
            retryDelay = retryDelay * 2;

            if (retryDelay > 1E6) {
                retryDelay = Integer.MAX_VALUE;
            }
        }

        maintenanceTimer.schedule(retryDelay);
    }

    private File getFileForKey(ArtworkKey key) {
        String hash;

        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // MD5 gives 16 bytes, so names are 32 hex characters plus ".data"; without MD5 the
            // key's hashCode in decimal is used instead.
            digest.update(key.getFullString().getBytes(Charset.forName("UTF-8")));
            hash = toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            Log.e(FULL_TAG, "hashKeyForDisk - " + e);
            hash = String.valueOf(key.hashCode());
        }

        return new File(directory, hash + ".data");
    }

    private void ensureInitialized(Context context) {
        // Every call after initialization re-runs refreshAfterInit, so each put, get or remove
        // schedules an apply and, at the limit, a trim.
        if (initHelper.isInitied()) {
            refreshAfterInit();
        } else {
            // When iAmInitThread returns true, this thread builds the journal; otherwise it blocks
            // in waitInitComplete until initCompleted runs.
            if (initHelper.iAmInitThread()) {
                try {
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    synchronized (sizeLock) {
                        String name = getJournalName();
                        journal = new Journal(context.getApplicationContext(), name);
                        currentSize = journal.size();
                    }
                    scheduleMaintenance(true);
                } finally {
                    // Placed in finally so waiting threads are released even if directory setup or
                    // getJournalName throws.
                    initHelper.initCompleted();
                }
            } else {
                initHelper.waitInitComplete();
                refreshAfterInit();
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();

        for (byte b : bytes) {
            // Masking with 0xFF maps a negative byte to 0..255, and single digits get a leading
            // zero, e.g. 0x0A gives "0a" and -1 gives "ff".
            String s = Integer.toHexString(b & 0xFF);

            if (s.length() == 1) {
                result.append('0');
            }

            result.append(s);
        }

        return result.toString();
    }

    public static final class Settings {
        public final String directory;
        public final int maxSize;
        public final Bitmap.CompressFormat compressFormat;
        public final int compressQuality;

        public Settings(String directory, int maxSize, Bitmap.CompressFormat compressFormat, int compressQuality) {
            this.directory = directory;
            this.maxSize = maxSize;
            this.compressFormat = compressFormat;
            this.compressQuality = compressQuality;
        }

        /**
         * A maxSize of zero or less means disabled, as in CacheDisabledSettings.
         */
        public boolean isEnabled() {
            return maxSize > 0;
        }

        @Override
        public String toString() {
            return "Settings{" +
                    "directory=" + directory +
                    ", maxSize=" + maxSize +
                    ", compressFormat=" + compressFormat +
                    ", compressQuality=" + compressQuality +
                    '}';
        }
    }

}
