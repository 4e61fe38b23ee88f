/*
 * Process-wide store of string settings kept behind a content resolver through SettingUtils, with
 * typed getters and putters that convert through String.valueOf and parse methods. A read tries an
 * in-memory cache (filled only while observers exist), then the settings_cache_pref
 * SharedPreferences file, then the resolver, then the caller's default. Observers are held weakly,
 * per key or under KEY_TOTAL_SETTING for every key, in two maps: one is called on a private
 * Setting HandlerThread, the other through mHandler. Adding to empty maps starts that thread, a
 * ContentObserver and the cache; emptying both maps stops them and clears the cache.
 */
package com.samsung.android.app.musiclibrary.core.settings.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.samsung.android.app.musiclibrary.core.service.IDump;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SettingManager implements IDump {

    /**
     * ContentObserver whose onChange runs on the handler it is given; it reads the changed key's
     * current value from the resolver and hands both to one weakly held ISettingObserver, which
     * each registerObserver call replaces.
     */
    private static class SettingObserver extends ContentObserver {

        private final ContentResolver mResolver;
        private WeakReference<ISettingObserver> mObserver;

        SettingObserver(ContentResolver resolver, Handler handler) {
            super(handler);
            mResolver = resolver;
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Copied to a local so that a concurrent unregisterObserver, which sets the field to
            // null, cannot cause a NullPointerException between the check and the get.
            WeakReference<ISettingObserver> observerRef = mObserver;
            if (observerRef == null) {
                return;
            }

            ISettingObserver observer = observerRef.get();
            if (observer == null) {
                return;
            }

            // The value is read back from the resolver with a null default, not taken from the
            // cache, so the listener gets what is stored now.
            String key = SettingUtils.getKey(uri);
            String value = SettingUtils.getString(mResolver, key, null);
            iLog.d(TAG, "onChange - key:" + key + ", value:" + value);
            observer.onSettingChanged(key, value);

            super.onChange(selfChange, uri);
        }

        void registerObserver(ISettingObserver observer) {
            mObserver = new WeakReference<>(observer);
        }

        void unregisterObserver() {
            mObserver = null;
        }
    }

    private static final String TAG = "Settings";
    private static final boolean DEBUG = false;
    private static final String KEY_TOTAL_SETTING = "key_total_setting";

    /**
     * volatile lets the double-checked lock in createInstance publish a fully constructed instance
     * to threads that skip the synchronized block.
     */
    private static volatile SettingManager sInstance;
    /**
     * Guards the start and teardown of mThread and mObserver.
     */
    private static final Object sThreadLock = new Object();

    private final Context mContext;
    private final ContentResolver mResolver;
    private final String mAuthority;
    private SettingProviderUriHelper mProviderUriHelper;
    private HandlerThread mThread;

    /**
     * Both maps go from a key, or KEY_TOTAL_SETTING for all keys, to weak observer lists; this one
     * is called on the Setting thread, mMainThreadObserverMap through mHandler.
     */
    private final Map<String, List<WeakReference<ISettingObserver>>> mSettingThreadObserverMap = new HashMap<>();
    private final Map<String, List<WeakReference<ISettingObserver>>> mMainThreadObserverMap = new HashMap<>();
    /**
     * Gives each key a fixed Message.what, so a pending delivery for that key can be replaced.
     */
    private final Map<String, Integer> mMessageIdMap = new HashMap<>();
    /**
     * Read and written only while mCacheStarted is true; stopCaching empties it.
     */
    private final Map<String, String> mSettingValues = new HashMap<>();
    private SettingObserver mObserver;
    private boolean mCacheStarted = false;

    private SettingManager(Context context, String authority) {
        mContext = context;
        mResolver = mContext.getContentResolver();
        mAuthority = authority;
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their arguments.
     * The application context is stored, so the singleton does not keep the caller's context.
     */
    public static SettingManager createInstance(Context context, String authority) {
        if (sInstance == null) {
            synchronized (SettingManager.class) {
                if (sInstance == null) {
                    context = context.getApplicationContext();
                    sInstance = new SettingManager(context, authority);
                }
            }
        }

        return sInstance;
    }

    /**
     * Throws IllegalStateException until createInstance has run.
     */
    public static SettingManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Please check createInstance(context) is called before.");
        }

        return sInstance;
    }

    /**
     * Ids follow first use, taken from the map size: the first key gets 0, the next gets 1, and a
     * repeated key gets its old id back.
     */
    private int getMessageId(String key) {
        Integer id = mMessageIdMap.get(key);
        if (id == null) {
            int nextId = mMessageIdMap.size();
            mMessageIdMap.put(key, nextId);
            return nextId;
        }
        return id;
    }

    /**
     * Lookup order is memory cache (skipped when bypassCache is true or caching is off),
     * SharedPreferences, resolver, then defaultValue; a null at any step counts as a miss.
     */
    private synchronized String getStringInternal(String key, String defaultValue, boolean bypassCache) {
        String value = null;

        if (mCacheStarted && !bypassCache) {
            value = mSettingValues.get(key);
        }

        if (value == null) {
            // bypassCache does not skip this file, so a value found here wins over the resolver.
            SharedPreferences prefs = mContext.getSharedPreferences("settings_cache_pref", Context.MODE_MULTI_PROCESS);
            value = prefs.getString(key, null);
        }

        if (value == null) {
            value = SettingUtils.getString(mResolver, key, defaultValue);

            if (value == null) {
                value = defaultValue;
            }
        }

        // The result is cached even when it came from the default or bypassCache was set; e.g.
        // getInt("k", 5) on an unset key caches "5", and later reads return it until a change
        // callback or putString replaces it.
        if (mCacheStarted) {
            mSettingValues.put(key, value);
        }

        return value;
    }

    /**
     * Returns true if observer equals a live entry; cleared entries found on the way are removed,
     * which the CopyOnWriteArrayList lists built in registerObserverInternal allow during a
     * for-each.
     */
    private boolean hasSame(List<WeakReference<ISettingObserver>> observerList, ISettingObserver observer) {
        if (observerList == null) {
            return false;
        } else {
            for (WeakReference<ISettingObserver> item : observerList) {
                ISettingObserver listener = item.get();
                if (listener == null) {
                    observerList.remove(item);
                } else if (listener.equals(observer)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * KEY_TOTAL_SETTING observers are called before the key's own observers, so an observer
     * registered under both is called twice for the same change.
     */
    private synchronized void notifyChange(String key, String value, boolean main_thread) {
        Map<String, List<WeakReference<ISettingObserver>>> targetObserverMap = main_thread ? mMainThreadObserverMap : mSettingThreadObserverMap;

        List<WeakReference<ISettingObserver>> observerList = targetObserverMap.get(KEY_TOTAL_SETTING);
        if (observerList != null) {
            notifyChangeInternal(targetObserverMap, observerList, key, value);
        } else {
            iLog.w(TAG, "notifyChange - no register observer");
        }

        observerList = targetObserverMap.get(key);

        if (observerList != null) {
            notifyChangeInternal(targetObserverMap, observerList, key, value);
        } else {
            iLog.w(TAG, "notifyChange - no registered key : " + key);
        }
    }

    private void notifyChangeInternal(Map<String, List<WeakReference<ISettingObserver>>> targetObserverMap,
                                      List<WeakReference<ISettingObserver>> observerList, String key, String value) {
        // Iterates a snapshot, so removing a cleared reference here does not disturb the loop.
        for (WeakReference<ISettingObserver> item : observerList) {
            ISettingObserver observer = item.get();
            if (observer != null) {
                observer.onSettingChanged(key, value);
            } else {
                observerList.remove(item);
            }
        }

        // The emptied list is dropped under its own key, which may be KEY_TOTAL_SETTING.
        if (observerList.size() <= 0) {
            targetObserverMap.values().remove(observerList);
        }
        // Removing the last observer here can tear down the framework observer and the thread from
        // inside a change callback.
        ensureUnregisterFromFrameworks();
    }

    /**
     * Drops every entry that equals observer, plus any cleared ones, then removes the key when its
     * list is empty.
     */
    private void removeObserver(ISettingObserver observer, String key, boolean mainThread) {
        Map<String, List<WeakReference<ISettingObserver>>> targetObserverMap = mainThread ? mMainThreadObserverMap : mSettingThreadObserverMap;

        List<WeakReference<ISettingObserver>> observerList = targetObserverMap.get(key);
        if (observerList == null) {
            targetObserverMap.remove(key);
        } else {
            for (WeakReference<ISettingObserver> item : observerList) {
                ISettingObserver listener = item.get();
                if (listener == null || observer.equals(listener)) {
                    observerList.remove(item);
                }
            }

            if (observerList.size() <= 0) {
                targetObserverMap.remove(key);
            }
        }
    }

    @Override
    public void dump(PrintWriter writer) {
        // Lists every row of the provider as "name: value"; an empty or null cursor writes
        // nothing, and try-with-resources closes the cursor.
        try (Cursor cursor = mContext.getContentResolver().query(mProviderUriHelper.getContentUri(), null, null, null, null)) {
            if (cursor != null) {
                if (cursor.getCount() == 0) {
                    return;
                }

                if (cursor.moveToFirst()) {
                    do {
                        writer.println(cursor.getString(cursor.getColumnIndex("name")) + ": " + cursor.getString(cursor.getColumnIndex("value")));
                    } while (cursor.moveToNext());
                }
            }
        }
    }

    /**
     * The default travels as "true" or "false", so an unset key parses back to it;
     * Boolean.parseBoolean returns false for anything but "true" in any letter case, e.g. a stored
     * "1" gives false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String value = getStringInternal(key, String.valueOf(defaultValue), false);

        try {
            return Boolean.parseBoolean(value);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    /**
     * Goes through getString, the same cached read the other getters use; unparsable text such as
     * "abc" gives defaultValue.
     */
    public float getFloat(String key, float defaultValue) {
        String value = getString(key, String.valueOf(defaultValue));
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A stored "12" gives 12; "12.5" or "abc" throws NumberFormatException, and defaultValue is
     * returned.
     */
    public int getInt(String key, int defaultValue) {
        String value = getStringInternal(key, String.valueOf(defaultValue), false);

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Skips only the memory cache, still reading the preferences file first, and then refreshes
     * the cache with what it found.
     */
    public int getIntSync(String key, int defaultValue) {
        String value = getStringInternal(key, String.valueOf(defaultValue), true);

        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Parse failures fall through to defaultValue.
     */
    public long getLong(String key, long defaultValue) {
        String value = getStringInternal(key, String.valueOf(defaultValue), false);
        if (value != null) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                // nothings
            }
        }
        return defaultValue;
    }

    /**
     * Creates the helper on the first call and reuses it afterwards.
     */
    SettingProviderUriHelper getSettingUriHelper() {
        if (mProviderUriHelper == null) {
            mProviderUriHelper = new SettingProviderUriHelper(mAuthority);
        }

        return mProviderUriHelper;
    }

    /**
     * Does work only while both maps are empty, which is why registerObserverInternal calls it
     * before adding: the first observer starts listening, later ones do not. An existing thread is
     * reused, but each call here makes a new SettingObserver.
     */
    private void ensureRegisterFromFrameworks() {
        if (mSettingThreadObserverMap.isEmpty() && mMainThreadObserverMap.isEmpty()) {
            synchronized (sThreadLock) {
                if (mThread == null) {
                    mThread = new HandlerThread("Setting");
                    mThread.start();
                }
                mObserver = new SettingObserver(mResolver, new Handler(mThread.getLooper()));
                mObserver.registerObserver(mSettingValueChangeObserver);
                SettingUtils.registerObserver(mResolver, mObserver);

                startCaching();
            }
        }
    }

    /**
     * Called after observers are removed; when none is left, it stops caching before
     * unregistering, so cached values are not served once change callbacks stop, and then quits
     * the thread.
     */
    private void ensureUnregisterFromFrameworks() {
        if (mSettingThreadObserverMap.isEmpty() && mMainThreadObserverMap.isEmpty()) {
            synchronized (sThreadLock) {
                stopCaching();

                if (mObserver != null) {
                    mObserver.unregisterObserver();
                    SettingUtils.unregisterObserver(mResolver, mObserver);
                    mObserver = null;
                }

                if (mThread != null) {
                    mThread.quit();
                    mThread = null;
                }
            }
        }
    }

    public String getString(String key, String defaultValue) {
        return getStringInternal(key, defaultValue, false);
    }

    public void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    public void putFloat(String key, float value) {
        putString(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        putString(key, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        putString(key, String.valueOf(value));
    }

    /**
     * The cache is updated before the resolver write, so a read in this process right afterwards
     * sees the new value; a later change callback for the key overwrites it with the value read
     * back.
     */
    public synchronized void putString(String key, String value) {
        if (mCacheStarted) {
            mSettingValues.put(key, value);
        }
        SettingUtils.putString(mResolver, key, value);
    }

    public void registerObserver(ISettingObserver observer) {
        registerObserverInternal(observer, false);
    }

    private void registerObserverInternal(ISettingObserver observer, boolean mainThread) {
        registerObserverInternal(observer, KEY_TOTAL_SETTING, mainThread);
    }

    /**
     * A second registration of an equal observer under the same key and map returns without adding
     * it; a new list is put into the map only after its first add.
     */
    private synchronized void registerObserverInternal(ISettingObserver observer, String key, boolean mainThread) {
        ensureRegisterFromFrameworks();

        Map<String, List<WeakReference<ISettingObserver>>> targetObserverMap = mainThread ? mMainThreadObserverMap : mSettingThreadObserverMap;

        List<WeakReference<ISettingObserver>> observerList = targetObserverMap.get(key);
        if (observerList == null) {
            observerList = new CopyOnWriteArrayList<>();
        } else {
            if (hasSame(observerList, observer)) {
                return;
            }
        }

        observerList.add(new WeakReference<>(observer));
        targetObserverMap.put(key, observerList);
    }

    private void startCaching() {
        mCacheStarted = true;
    }

    private void stopCaching() {
        mCacheStarted = false;
        mSettingValues.clear();
    }

    public void unregisterObserver(ISettingObserver observer) {
        unregisterInternalObserver(observer);
    }

    private void unregisterInternalObserver(ISettingObserver observer) {
        unregisterInternalObserver(observer, KEY_TOTAL_SETTING);
    }

    /**
     * Removes from both maps, so the caller need not repeat the mainThread choice it made when
     * registering.
     */
    private synchronized void unregisterInternalObserver(ISettingObserver observer, String key) {
        removeObserver(observer, key, false);
        removeObserver(observer, key, true);

        ensureUnregisterFromFrameworks();
    }

    public void registerObserver(ISettingObserver observer, String key) {
        registerObserverInternal(observer, key, false);
    }

    public void unregisterObserver(ISettingObserver observer, String key) {
        unregisterInternalObserver(observer, key);
    }

    public void registerObserver(ISettingObserver observer, boolean mainThread) {
        registerObserverInternal(observer, mainThread);
    }

    public void registerObserver(ISettingObserver observer, String key, boolean mainThread) {
        registerObserverInternal(observer, key, mainThread);
    }

    /**
     * Runs on the Setting thread through SettingObserver. It updates the cache under this
     * instance's lock, calls the setting-thread observers directly, then posts the change to
     * mHandler for the other map.
     */
    private final ISettingObserver mSettingValueChangeObserver = new ISettingObserver() {
        @Override
        public void onSettingChanged(String key, String value) {
            synchronized (SettingManager.this) {
                // A callback that arrives after the last observer has left is dropped, so the
                // cleared cache is not refilled.
                if (mSettingThreadObserverMap.isEmpty() && mMainThreadObserverMap.isEmpty()) {
                    iLog.d(TAG, "onChange - it is not observing");
                    return;
                }

                if (mCacheStarted) {
                    mSettingValues.put(key, value);
                }
            }

            notifyChange(key, value, false);

            Message msg = mHandler.obtainMessage();
            msg.what = getMessageId(key);

            Bundle bundle = new Bundle();
            bundle.putString(BUNDLE_DATA_KEY, key);
            bundle.putString(BUNDLE_DATA_VALUE, value);
            msg.setData(bundle);

            // Removing pending messages with the same what keeps only the latest change per key:
            // if the key with id 0 changes to "1" and then "2" before mHandler runs, its observers
            // see only "2".
            mHandler.removeMessages(msg.what);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Handler() binds to the looper of the thread that constructs this object, the thread that
     * first calls createInstance; mMainThreadObserverMap observers are called there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            String key = bundle.getString(BUNDLE_DATA_KEY);
            String value = bundle.getString(BUNDLE_DATA_VALUE);

            notifyChange(key, value, true);
        }
    };

    /**
     * Bundle keys that carry the setting key and value from the Setting thread to mHandler.
     */
    private final static String BUNDLE_DATA_KEY = "key";
    private final static String BUNDLE_DATA_VALUE = "value";
}
