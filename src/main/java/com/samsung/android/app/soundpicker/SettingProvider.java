/*
 * A content provider that passes delete, getType, insert, query and update to
 * SettingProviderController. It also mirrors setting values into the settings_cache_pref
 * SharedPreferences file. Inserts and updates copy the "value" entry under the key that
 * SettingUtils takes from the URI, and deletes remove that key. Queries cache the returned value,
 * or the URI's default_value parameter when there is no row. onCreate must run first, since it
 * creates the controller and preference file that every other method uses.
 */
package com.samsung.android.app.soundpicker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.musiclibrary.core.settings.provider.SettingManager;
import com.samsung.android.app.musiclibrary.core.settings.provider.SettingProviderController;
import com.samsung.android.app.musiclibrary.core.settings.provider.SettingUtils;

public final class SettingProvider extends ContentProvider {

    /**
     * MusicApplication passes the same authority to SettingManager.createInstance.
     */
    public static final String AUTHORITY = "com.samsung.android.app.soundpicker.setting";

    /**
     * Cache of setting values by key. Writes use apply(), so they reach disk asynchronously.
     */
    private SharedPreferences cachePreferences;
    private SettingProviderController controller;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // When getKey yields null, the cache is left alone and only the controller runs.
        String key = SettingUtils.getKey(uri);
        if (key != null) {
            // The cache entry is removed before the controller deletes, even if that delete then
            // affects no rows.
            cachePreferences.edit().remove(key).apply();
        }
        return controller.delete(uri, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return controller.getType(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String key = SettingUtils.getKey(uri);
        if (key != null) {
            // A missing "value" entry gives null, and putString with a null value removes the key,
            // the same as a delete.
            String value = values.getAsString("value");
            cachePreferences.edit().putString(key, value).apply();
        }
        return controller.insert(uri, values);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        SettingManager.createInstance(context, AUTHORITY);
        controller = new SettingProviderController(context);
        cachePreferences = context.getSharedPreferences("settings_cache_pref",
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // The controller is queried first so the cache records what it actually returned.
        Cursor cursor = controller.query(uri, projection, selection, selectionArgs, sortOrder);
        String key = SettingUtils.getKey(uri);
        if (key != null) {
            String value = null;
            // Only the first row is read, and a row without a value column caches nothing. A null
            // or empty cursor falls back to the default_value parameter: a URI ending in
            // ?default_value=1 caches "1" for the key.
            if (cursor != null && cursor.moveToFirst()) {
                int valueIndex = cursor.getColumnIndex("value");
                if (valueIndex != -1) {
                    value = cursor.getString(valueIndex);
                }
            } else {
                value = uri.getQueryParameter("default_value");
            }
            // Unlike insert and update, a null value is skipped here, so a query that resolves
            // nothing never removes an existing cache entry.
            if (value != null) {
                cachePreferences.edit().putString(key, value).apply();
            }
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String key = SettingUtils.getKey(uri);
        if (key != null) {
            String value = values.getAsString("value");
            cachePreferences.edit().putString(key, value).apply();
        }
        return controller.update(uri, values, selection, selectionArgs);
    }
}
