/*
 * Wraps ContentResolver operations so that common failures turn into neutral results instead of
 * exceptions. Each method gets the resolver, stops if it is null, stops if a MediaStore write
 * permission is missing, and only then calls the resolver. UnsupportedOperationException and
 * SecurityException are logged and give 0 or null. IllegalArgumentException is swallowed only in
 * emergency mode and otherwise rethrown. In query, SQLiteException is swallowed only for
 * MediaStore uris.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import com.samsung.android.app.music.support.samsung.emergencymode.EmergencyManagerCompat;
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;

import java.io.FileNotFoundException;

public final class ContentResolverWrapper {

    private static final String TAG = "ContentResolverWrapper";

    /**
     * Returns true only for MediaStore uris when write storage permission is missing below Android
     * 13, which grants it no more; a null uri is logged and treated as permitted.
     */
    private static boolean hasNoPermission(Context context, Uri uri) {
        if (uri == null) {
            Log.e("SMUSIC-" + TAG, " hasNoPermission() : uri = null");
            return false;
        }
        return MediaStore.AUTHORITY.equals(uri.getAuthority()) && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && !PermissionCheckUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The method returns 0 for a null resolver, a refused permission or a caught failure, so
     * callers cannot tell these apart from zero rows inserted.
     */
    public static int bulkInsert(Context context, Uri uri, ContentValues[] values) {
        ContentResolver resolver = context.getContentResolver();
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " bulkInsert : resolver = null");
                return 0;
            }

            // hasNoPermission returns false for a null uri, so the uri.toString() in the log below
            // is only reached with a non-null uri.
            if (hasNoPermission(context, uri)) {
                Log.e("SMUSIC-" + TAG, " bulkInsert : hasNoPermission : " + uri.toString());
                return 0;
            }

            return resolver.bulkInsert(uri, values);
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " bulkInsert " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " bulkInsert " + e);
        } catch (IllegalArgumentException e) {
            // This handler rethrows unless emergency mode is on, so the method can still throw
            // IllegalArgumentException to its caller.
            handleIllegalArgumentException(context, e);
        }

        return 0;
    }

    public static int delete(Context context, Uri uri, String where, String[] selectionArgs) {
        // The result keeps its value of 0 unless the resolver call completes.
        int result = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " delete : resolver = null");
            } else if (hasNoPermission(context, uri)) {
                Log.e("SMUSIC-" + TAG, " delete : hasNoPermission : " + uri.toString());
            } else {
                result = resolver.delete(uri, where, selectionArgs);
            }
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " delete " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " delete " + e);
        } catch (IllegalArgumentException e) {
            handleIllegalArgumentException(context, e);
        }

        return result;
    }

    public static Uri insert(Context context, Uri uri, ContentValues values) {
        Uri result = null;
        ContentResolver resolver = context.getContentResolver();
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " insert : resolver = null");
            } else if (hasNoPermission(context, uri)) {
                Log.e("SMUSIC-" + TAG, " insert : hasNoPermission : " + uri.toString());
            } else {
                result = resolver.insert(uri, values);
            }
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " insert " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " insert " + e);
        } catch (IllegalArgumentException e) {
            handleIllegalArgumentException(context, e);
        }

        return result;
    }

    /**
     * FileNotFoundException from the resolver is not caught, so it reaches the caller. The other
     * handled cases give null.
     */
    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, String mode) throws FileNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor result = null;
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " update : resolver = null");
            } else if (hasNoPermission(context, uri)) {
            } else {
                result = resolver.openFileDescriptor(uri, mode);
            }
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " update " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " openFileDescriptor " + e);
        } catch (IllegalArgumentException e) {
            handleIllegalArgumentException(context, e);
        }

        return result;
    }

    public static Cursor query(Context context, QueryArgs qArgs) {
        // The QueryArgs fields are forwarded in order, with no cancellation signal.
        return query(context, qArgs.uri, qArgs.projection, qArgs.selection, qArgs.selectionArgs, qArgs.orderBy);
    }

    public static int update(Context context, Uri uri, ContentValues values, String where, String[] selectionArgs) {
        int result = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " update : resolver = null");
            } else if (hasNoPermission(context, uri)) {
                Log.e("SMUSIC-" + TAG, " update : hasNoPermission : " + uri.toString());
            } else {
                result = resolver.update(uri, values, where, selectionArgs);
            }
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " update " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " update " + e);
        } catch (IllegalArgumentException e) {
            handleIllegalArgumentException(context, e);
        }

        return result;
    }

    public static Cursor query(Context context, Uri uri, String[] projection, String where, String[] selectionArgs, String orderBy) {
        // A null cancellation signal means the query cannot be cancelled.
        return query(context, uri, projection, where, selectionArgs, orderBy, null);
    }

    public static Cursor query(Context context, Uri uri, String[] projection, String where, String[] selectionArgs, String orderBy, CancellationSignal cancellationSignal) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            if (resolver == null) {
                Log.e("SMUSIC-" + TAG, " query : resolver = null");
            } else if (hasNoPermission(context, uri)) {
                Log.e("SMUSIC-" + TAG, " query : hasNoPermission : " + uri.toString());
            } else {
                cursor = resolver.query(uri, projection, where, selectionArgs, orderBy, cancellationSignal);
            }
        } catch (UnsupportedOperationException e) {
            Log.e("SMUSIC-" + TAG, " query : " + e);
        } catch (SecurityException e) {
            Log.e("SMUSIC-" + TAG, " query : " + e);
        } catch (IllegalArgumentException e) {
            handleIllegalArgumentException(context, e);
        } catch (SQLiteException e) {
            // An SQLiteException is swallowed, and a null cursor returned, only for MediaStore
            // uris. For any other authority it is rethrown.
            if (MediaStore.AUTHORITY.equals(uri.getAuthority())) {

                Log.e("SMUSIC-" + TAG, " query : " + e.toString());

            } else {
                throw e;
            }
        }

        return cursor;
    }

    /**
     * In emergency mode the exception becomes a log line and the caller's neutral result stands.
     * In any other mode it is logged and rethrown out of the wrapper method.
     */
    private static void handleIllegalArgumentException(Context context, IllegalArgumentException e) {
        if (EmergencyManagerCompat.isEmergencyMode(context)) {
            Log.e("SMUSIC-" + TAG, "EmergencyManager mode is enabled. So ignore IllegalArgumentException " + e.toString());
        } else {
            Log.e("SMUSIC-" + TAG, " This is abnormal, it is not emergency mode but happened> " + e);
            throw e;
        }
    }

}
