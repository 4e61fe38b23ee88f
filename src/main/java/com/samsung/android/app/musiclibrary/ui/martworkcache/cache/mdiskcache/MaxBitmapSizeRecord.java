/*
 * Holds the largest bitmap size recorded for one URI with a CLEAN, DIRTY or DELETE state; unlike
 * JournalRecord, the state is assigned directly and no pending counter is kept. A new record
 * starts DIRTY and one loaded from a ContentValues row starts CLEAN. getSqlArgs gives the
 * arguments for replaceMaxSizeSql when DIRTY or deleteMaxSizeSql when DELETE.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.ContentValues;

public class MaxBitmapSizeRecord {

    public static final int CLEAN = 0;
    public static final int DIRTY = 1;
    public static final int DELETE = 2;
    private static final String[] stateNames = {"CLEAN",
            "DIRTY",
            "DELETE"
    };

    private volatile int maxBitmapSize = 0;

    volatile int state;

    MaxBitmapSizeRecord(int maxSize) {
        this.maxBitmapSize = maxSize;
        this.state = DIRTY;
    }

    void markClean() {
        setState(CLEAN);
    }

    public void delete() {
        setState(DELETE);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MaxBitmapSizeRecord.class != o.getClass()) return false;

        MaxBitmapSizeRecord that = (MaxBitmapSizeRecord) o;

        // Only the size is compared and state is ignored, matching hashCode.
        return maxBitmapSize == that.maxBitmapSize;

    }

    public int getMaxBitmapSize() {
        return maxBitmapSize;
    }

    @Override
    public int hashCode() {
        return maxBitmapSize;
    }

    public void setMaxBitmapSize(int maxBitmapSize) {
        // Sizes of zero or less are ignored, and an unchanged size counts only for a deleted
        // record: a DELETE record at 512 given 512 again returns to DIRTY.
        if (maxBitmapSize > 0 && (maxBitmapSize != this.maxBitmapSize || state == DELETE)) {
            this.maxBitmapSize = maxBitmapSize;
            setState(DIRTY);
        }
    }

    @Override
    public String toString() {
        String stateString;

        if (state >= 0 && state < stateNames.length) {
            stateString = stateNames[state];
        } else {
            stateString = "Unknown:" + state;
        }

        return "MaxBitmapSizeRecord{" +
                "state=" + stateString +
                ", maxBitmapSize=" + maxBitmapSize +
                '}';
    }

    private void setState(int newState) {
        this.state = newState;
    }

    String[] getSqlArgs(String uri) {
        switch (state) {
            case DIRTY:
                return SQLUtil.maxSizeArgs(uri, maxBitmapSize);
            case DELETE:
                return SQLUtil.keyArgs(uri);

            default:
                throw new RuntimeException("Unknown state: " + state);
        }

    }

    MaxBitmapSizeRecord(ContentValues cv) {
        setState(CLEAN);
        // Unboxed directly, so the row must carry MaxBitmapSize, as readMaxSizeRow ensures.
        maxBitmapSize = cv.getAsInteger("MaxBitmapSize");
    }
}
