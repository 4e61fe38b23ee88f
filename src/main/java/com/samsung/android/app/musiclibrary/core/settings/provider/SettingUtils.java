package com.samsung.android.app.musiclibrary.core.settings.provider;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.samsung.android.app.musiclibrary.core.utils.InternalContentResolverWrapper;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.util.List;

/**
 * The class to save/load settings to Content provider.
 */
public final class SettingUtils extends Settings.NameValueTable {

    public static final String DEFAULT_VALUE = "default_value";

    private static final String TAG = SettingUtils.class.getSimpleName();
    private static final String LOG_TAG = "SMUSIC-" + TAG;


    /**
     * @param uri content://&lt;authority&gt;/setting/xxxx
     * @return setting name
     */
    public static String getKey(Uri uri) {
        // Segment 0 is "setting" and segment 1 is the setting name.
        List<String> segs = uri.getPathSegments();
        String key = null;
        if (segs != null && segs.size() > 1) {
            key = segs.get(1);
        }
        iLog.d(TAG, "getKey : " + key);
        return key;
    }

    public static String getString(ContentResolver cr, String name, String def) {
        Uri uri = getUriFor(SettingProviderController.CONTENT_URI, name);
        // The default rides along as a query parameter, which the provider caches for a missing
        // row. With no matching row the result is null, not def.
        if (def != null) {
            uri = uri.buildUpon().appendQueryParameter(DEFAULT_VALUE, def).build();
        }

        String stringValue = null;
        try (Cursor c = InternalContentResolverWrapper.query(cr, uri, null, null, null, null)) {
            // The wrapper swallows IllegalArgumentException and returns null, for example when the
            // provider is missing.
            if (c == null) {
                return null;
            }
            // Only the first row is read; names are unique, so at most one is expected.
            if (c.moveToFirst()) {
                int valueIndex = c.getColumnIndex(Settings.NameValueTable.VALUE);
                stringValue = c.getString(valueIndex);
            }
        }
        return stringValue;
    }

    /* package */
    static void putString(ContentResolver cr, String name, String value) {
        // An unresolvable provider is logged instead of crashing the caller, so the write is
        // silently lost.
        try {
            putString(cr, getUriFor(SettingProviderController.CONTENT_URI, name), name, value);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Prevent to kill app because of can't find provider error." + e.getMessage());
        }
    }

    static void registerObserver(ContentResolver cr, ContentObserver observer) {
        // Descendant matching lets one observer hear about every setting/<name> change.
        cr.registerContentObserver(SettingProviderController.CONTENT_URI, true, observer);
    }

    static void unregisterObserver(ContentResolver cr, ContentObserver observer) {
        cr.unregisterContentObserver(observer);
    }

    /**
     * Registers a ContentObserver for a single setting.
     *
     * @param cr
     * @param observer
     * @param name setting name.
     */
    static void registerObserver(ContentResolver cr, ContentObserver observer, String name) {
        // Exact match only, so this observer is not notified for other settings.
        cr.registerContentObserver(getUriFor(SettingProviderController.CONTENT_URI, name),
                false, observer);
    }
}
