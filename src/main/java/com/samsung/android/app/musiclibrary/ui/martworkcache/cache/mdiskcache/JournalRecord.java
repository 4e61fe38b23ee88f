/*
 * Holds one disk-cache journal entry in memory (file name, file size, bitmap size, bitmap config
 * ordinal and access order) plus a state naming the SQL write it still needs. Callers raise the
 * state with update and delete, and each real rise increments the counter shared with the owner.
 * getSqlArgs turns the state into the argument array for the matching SQLUtil statement, and
 * markClean returns the record to CLEAN without touching the counter. A record can also be rebuilt
 * from a ContentValues row filled by SQLUtil.readJournalRow.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.ContentValues;
import android.graphics.Bitmap;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One journal row's in-memory state. state only rises through setState, so a pending DELETE is
 * never downgraded by a later access-order update; every rise bumps the shared pending count.
 */
class JournalRecord {
    /**
     * Owned outside this class and shared by every record given it; this class only increments it.
     */
    private final AtomicInteger pendingCount;

    volatile String filename;

    volatile long fileSize;

    volatile int bitmapSize;

    /**
     * Stored as the Bitmap.Config ordinal; toString and the ContentValues constructor map it back
     * with range checks.
     */
    volatile int bitmapConfig;

    volatile long accessOrder;

    /**
     * Holds one of the four constants below, whose numeric order setState relies on.
     */
    volatile int state;

    private static final String[] stateNames = {"CLEAN",
            "DIRTY_ACCESS_ORDER",
            "DIRTY_ALL",
            "DELETE"
    };

    JournalRecord(String filename, int bitmapSize, long fileSize, long accessOrder, int state,
                  Bitmap.Config bitmapConfig, AtomicInteger pendingCount) {
        this.filename = filename;
        this.bitmapSize = bitmapSize;
        this.fileSize = fileSize;
        this.accessOrder = accessOrder;
        this.pendingCount = pendingCount;
        this.bitmapConfig = bitmapConfig.ordinal();
        // A new record's state field starts at 0, so passing DIRTY_ALL raises it and bumps the
        // counter once, while passing CLEAN changes nothing.
        setState(state);
    }

    /**
     * Only a higher state replaces the current one and counts as a change, e.g. DIRTY_ALL followed
     * by DIRTY_ACCESS_ORDER stays DIRTY_ALL and bumps the pending count once.
     */
    void setState(int state) {
        if (state > this.state) {
            this.state = state;
            pendingCount.incrementAndGet();
        }
    }

    /**
     * A record already at DIRTY_ALL or DELETE keeps its state, so the new order goes out with the
     * full replace or, for DELETE, is not written at all.
     */
    public void update(long accessOrder) {
        setState(DIRTY_ACCESS_ORDER);
        this.accessOrder = accessOrder;
    }

    public void update(String filename, int bitmapSize, long fileSize,
                       Bitmap.Config bitmapConfig, long accessOrder) {
        this.filename = filename;
        this.bitmapSize = bitmapSize;
        this.fileSize = fileSize;
        this.accessOrder = accessOrder;
        this.bitmapConfig = bitmapConfig.ordinal();
        // Resetting to CLEAN first makes the following setState always rise, so a full update
        // counts again and replaces even a pending DELETE: DELETE (3) becomes CLEAN (0), then
        // DIRTY_ALL (2).
        markClean();
        setState(DIRTY_ALL);
    }

    /**
     * Writes state directly, bypassing the only-rise rule and leaving the pending count untouched.
     */
    void markClean() {
        this.state = CLEAN;
    }

    public void delete() {
        setState(DELETE);
    }

    public static final int CLEAN = 0;
    public static final int DIRTY_ACCESS_ORDER = 1;
    public static final int DIRTY_ALL = 2;
    public static final int DELETE = 3;

    /**
     * The caller supplies the uri, which is not stored here. Each array follows one statement's
     * placeholder order: updateAccessOrderSql for DIRTY_ACCESS_ORDER, replaceJournalSql for
     * DIRTY_ALL and deleteJournalSql for DELETE; a CLEAN record has nothing to write and throws.
     */
    String[] getSqlArgs(String uri) {
        switch (state) {
            case DIRTY_ACCESS_ORDER:
                return SQLUtil.journalRowArgs(accessOrder, uri, bitmapSize, bitmapConfig);
            case DIRTY_ALL:
                return SQLUtil.journalArgs(filename, uri, bitmapSize, fileSize, bitmapConfig, accessOrder);
            case DELETE:
                return SQLUtil.journalKeyArgs(uri, bitmapSize, bitmapConfig);
            default:
                throw new RuntimeException("Unknown state: " + state);
        }
    }

    /**
     * Missing columns fall back to "", 0 or the preferred config; the record starts CLEAN, yet the
     * constructor's setState still raises nothing, so loading does not bump the pending count.
     */
    JournalRecord(ContentValues cv, AtomicInteger pendingCount) {
        this(getStringOrEmpty(cv, "Filename"),
                getIntOrDefault(cv, "BitmapSize", 0),
                getIntOrDefault(cv, "FileSize", 0),
                getIntOrDefault(cv, "AccessOrder", 0),
                CLEAN,
                getBitmapConfigOrDefault(cv, "BitmapConfig", ArtworkKey.PREFERRED_BITMAP_CONFIG),
                pendingCount);
    }

    /**
     * Compares stored data only; state and the shared counter are ignored, so a dirty copy and a
     * clean copy of the same row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || JournalRecord.class != o.getClass()) return false;

        JournalRecord that = (JournalRecord) o;

        return accessOrder == that.accessOrder
                && bitmapSize == that.bitmapSize
                && fileSize == that.fileSize
                && bitmapConfig == that.bitmapConfig
                && filename.equals(that.filename);

    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does.
        int result = filename.hashCode();
        result = 31 * result + (int) (accessOrder ^ (accessOrder >>> 32));
        result = 31 * result + bitmapSize;
        result = 31 * result + (int) (fileSize ^ (fileSize >>> 32));
        result = 31 * result + bitmapConfig;
        return result;
    }

    @Override
    public String toString() {
        String stateString;

        if (state >= 0 && state < stateNames.length) {
            stateString = stateNames[state];
        } else {
            stateString = "UnknownState:" + state;
        }

        String bitmapConfigString;

        if (bitmapConfig < 0 || bitmapConfig >= Bitmap.Config.values().length) {
            bitmapConfigString = "UnknownBitmapConfig: " + bitmapConfig;
        } else {
            bitmapConfigString = Bitmap.Config.values()[bitmapConfig].toString();
        }

        return "JournalRecord{" +
                "filename='" + filename + '\'' +
                ", accessOrder='" + accessOrder + '\'' +
                ", bitmapSize=" + bitmapSize +
                ", fileSize=" + fileSize +
                ", state=" + stateString +
                ", bitmapConfig=" + bitmapConfigString +
                '}';
    }

    private static String getStringOrEmpty(ContentValues cv, String key) {
        String value = cv.getAsString(key);

        if (value == null) {
            return "";
        } else {
            return value;
        }
    }

    private static int getIntOrDefault(ContentValues cv, String key, int defaultValue) {
        Integer value = cv.getAsInteger(key);

        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    /**
     * A stored ordinal outside Bitmap.Config's range, e.g. -1, falls back to the default instead
     * of throwing.
     */
    private static Bitmap.Config getBitmapConfigOrDefault(ContentValues cv, String key, Bitmap.Config defaultValue) {
        Integer value = cv.getAsInteger(key);

        if (value == null || value < 0 || value >= Bitmap.Config.values().length) {
            return defaultValue;
        } else {
            return Bitmap.Config.values()[value];
        }
    }

}
