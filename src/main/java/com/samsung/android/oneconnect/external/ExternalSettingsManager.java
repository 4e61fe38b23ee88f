/*
 * Reads and writes single integer settings through the ContentResolver, treating each row as a
 * name and value pair. A lookup filters rows by name and returns the first row's value. A write
 * inserts a new pair and reports success by whether the provider returned a row Uri. Both methods
 * log provider lookup failures and do not throw them.
 */
package com.samsung.android.oneconnect.external;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

/**
 * Reads and writes one integer setting by name in a settings provider of name and value rows, such as
 * {@link ExternalSettingsProvider#EX_CONTENT_URI}.
 */
public class ExternalSettingsManager {
    private static final String TAG = "ExternalSettingsManager";
    private static final String NAME = "name";
    private static final String VALUE = "value";

    /**
     * Gives the stored value, or defaultValue when the provider or the row is absent.
     */
    public static int getIntFromSettingDB(Context context, Uri uri, String name, int defaultValue) {
        Cursor c = null;
        try {
            // Only the value column is projected, so column 0 is that value; the name goes in as a
            // selection argument rather than being concatenated into the clause.
            c = context.getContentResolver().query(uri, new String[]{VALUE}, NAME + "=?", new String[]{name}, null);
            // With no matching row moveToFirst is false and defaultValue is returned; with several
            // matching rows only the first is read.
            if (c != null && c.moveToFirst()) {
                return c.getInt(0);
            }
        } catch (IllegalArgumentException | SecurityException e) {
            Log.w(TAG, "getIntFromSettingDB " + name + ": " + e);
        } finally {
            // Runs after the early return as well, so the cursor is closed on every path.
            if (c != null) {
                c.close();
            }
        }
        return defaultValue;
    }

    /**
     * Stores the value under name; false when the provider is absent or refuses it.
     */
    public static boolean saveIntToSettingDB(Context context, Uri uri, String name, int value) {
        ContentValues values = new ContentValues();
        values.put(NAME, name);
        values.put(VALUE, value);
        try {
            return context.getContentResolver().insert(uri, values) != null;
        } catch (IllegalArgumentException | SecurityException e) {
            Log.w(TAG, "saveIntToSettingDB " + name + ": " + e);
            return false;
        }
    }
}
