// Stand-in for the device's Knox restriction-policy provider (authority com.sec.knox.provider, part of the
// vendor's firmware, not available here): a query names a policy in its selection and gets one row with that
// policy's value ("true" or "false") in a column of the same name. Policies not set in POLICIES are allowed.
// Register it in a test with Robolectric.setupContentProvider(RestrictionPolicyProvider.class, AUTHORITY).
package com.sec.knox.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RestrictionPolicyProvider extends ContentProvider {
    public static final String AUTHORITY = "com.sec.knox.provider";
    /** Policy name to whether the device's management allows it. */
    public static final Map<String, Boolean> POLICIES = Collections.synchronizedMap(new HashMap<String, Boolean>());

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (selection == null) {
            return null;
        }
        Boolean allowed = POLICIES.get(selection);
        MatrixCursor c = new MatrixCursor(new String[]{selection});
        c.addRow(new Object[]{String.valueOf(allowed == null || allowed)});
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
