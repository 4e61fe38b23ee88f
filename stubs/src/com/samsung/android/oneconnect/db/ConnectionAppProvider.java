// Stand-in for the device-connection app's content providers (another app, not available here): its external
// settings (path "settings": rows of name and value, one per name) and its cloud database's cast sessions (path
// "cast/session"), kept in SQLite. A test registers it under each authority it needs with
// Robolectric.setupContentProvider(ConnectionAppProvider.class, authority).
package com.samsung.android.oneconnect.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Keeps both tables in an in-memory SQLite database made in onCreate, so rows last only as long as
 * this provider instance. Each call maps the URI path to its table, insert replaces a settings row
 * that has the same name, and observers are notified only when a row changed.
 */
public class ConnectionAppProvider extends ContentProvider {
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE, value TEXT)");
        mDb.execSQL("CREATE TABLE cast_session (_id INTEGER PRIMARY KEY AUTOINCREMENT, sessionId TEXT, deviceId TEXT,"
                + " deviceName TEXT, providerAppUri TEXT, providerId TEXT, deviceType INTEGER)");
        return true;
    }

    private static String table(Uri uri) {
        String path = uri.getPath();
        if ("/settings".equals(path)) {
            return "settings";
        } else if ("/cast/session".equals(path)) {
            return "cast_session";
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = mDb.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = mDb.insertWithOnConflict(table(uri), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mDb.update(table(uri), values, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mDb.delete(table(uri), selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
