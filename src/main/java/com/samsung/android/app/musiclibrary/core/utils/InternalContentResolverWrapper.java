/*
 * Wraps ContentResolver insert, bulk insert, query, update, delete and file opening so that a
 * provider failure raised as IllegalArgumentException can be tolerated. Each context-based method
 * fetches the resolver and returns 0 or null without calling when it is missing. Otherwise it
 * passes any IllegalArgumentException to checkEmergencyMode, which rethrows it unless the device
 * is in emergency mode. When the exception is swallowed, the count methods return -1 and the
 * others return null.
 */
package com.samsung.android.app.musiclibrary.core.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.samsung.android.app.music.support.samsung.emergencymode.EmergencyManagerCompat;

import java.io.FileNotFoundException;

public final class InternalContentResolverWrapper {

    private static final String LOG_TAG = "CR";

    private InternalContentResolverWrapper() {
    }

    public static int bulkInsert(Context context, Uri url, ContentValues[] values) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " bulkInsert : " + "resolver = null");
            return 0;
        }
        // -1 remains only when an exception is swallowed in emergency mode, which tells that case
        // apart from the 0 returned for a missing resolver.
        int res = -1;
        try {
            res = resolver.bulkInsert(url, values);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    /**
     * Outside emergency mode, callers see the same failures as when calling the resolver directly;
     * inside it, the failure is only logged and the caller keeps its default result.
     */
    private static void checkEmergencyMode(Context context, IllegalArgumentException e) {
        if (!EmergencyManagerCompat.isEmergencyMode(context)) {
            throw e;
        }
        Log.e(LOG_TAG, "EmergencyManager mode is enabled. So ignore IllegalArgumentException " + e.getMessage());
    }

    public static int delete(Context context, Uri url, String where, String[] selectionArgs) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " delete : " + "resolver = null");
            return 0;
        }
        int res = -1;
        try {
            res = resolver.delete(url, where, selectionArgs);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    public static Uri insert(Context context, Uri url, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " insert : " + "resolver = null");
            return null;
        }
        Uri res = null;
        try {
            res = resolver.insert(url, values);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    /**
     * A FileNotFoundException from the resolver is not caught and reaches the caller in every
     * mode.
     */
    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, String mode) throws FileNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " update : " + "resolver = null");
            return null;
        }
        ParcelFileDescriptor res = null;
        try {
            res = resolver.openFileDescriptor(uri, mode);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    /**
     * A null result means either a missing resolver or a provider failure swallowed in emergency
     * mode, so callers must check the cursor.
     */
    public static Cursor query(Context context, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " query : " + "resolver = null");
            return null;
        }
        Cursor res = null;
        try {
            res = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    public static int update(Context context, Uri uri, ContentValues values, String where, String[] selectionArgs) {
        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            Log.e(LOG_TAG, " update : " + "resolver = null");
            return 0;
        }
        int res = -1;
        try {
            res = resolver.update(uri, values, where, selectionArgs);
        } catch (IllegalArgumentException e) {
            checkEmergencyMode(context, e);
        }
        return res;
    }

    /**
     * Unlike the context overload, this one takes the resolver directly and does not check it for
     * null. It swallows an IllegalArgumentException in every mode and returns null. The settings
     * reader uses it, so a missing provider yields no value instead of an exception.
     */
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection,
                               String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "Ignore IllegalArgumentException " + e.getMessage());
        }
        return cursor;
    }
}
