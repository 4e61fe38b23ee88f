package com.samsung.android.app.musiclibrary.ui.util;

import android.content.Context;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.util.ArrayList;

/**
 * A lazily filled cache indexed by value, valid for 0 to cacheLimit inclusive. Values above the
 * limit are never stored.
 */
public abstract class TimeStringCache {
    private final boolean cacheDisabled = false;
    private final int cacheLimit;
    private final String logTag;
    public final ArrayList<String> mValues = new ArrayList<>();

    protected abstract String formatValue(Context context, int i);

    public TimeStringCache(int maxValue, String logName) {
        this.cacheLimit = maxValue;
        this.logTag = TimeStringCache.class.getSimpleName() + logName;
    }

    public void clear() {
        iLog.d(this.logTag, "clear");
        this.mValues.clear();
    }

    public String getValue(Context context, int key) {
        // A null slot means "not formatted yet", since the list is padded with nulls.
        if (key <= this.cacheLimit && this.mValues.size() >= key + 1 && this.mValues.get(key) != null) {
            return this.mValues.get(key);
        }
        if (key <= this.cacheLimit) {
            // Grows the list so that index key exists, e.g. value 10 on an empty list
            // adds 11 slots. A negative value would fall through here and fail at set.
            while (this.mValues.size() < key + 1) {
                this.mValues.add(null);
            }
        }
        String value = formatValue(context, key);
        if (key > this.cacheLimit) {
            return value;
        }
        this.mValues.set(key, value);
        return value;
    }
}
