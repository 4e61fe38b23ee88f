/*
 * Stores settings as name/value rows in one SQLite table and serves inserts and queries on it
 * through content URIs. The URI helper decides whether a URI names one setting, and the nested
 * open helper creates the table and hands out one shared writable database. A query on a setting
 * URI is narrowed to that row by putting the setting's name ahead of the caller's selection
 * arguments. A stored insert notifies observers of the URI, while delete and update do nothing.
 */
package com.samsung.android.app.musiclibrary.core.settings.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SettingProviderController {
    public static final Uri CONTENT_URI;
    private static final String CLASSNAME = SettingProviderController.class.getSimpleName();
    private static final String SETTING_TABLE_NAME = "setting";

    static {
        // Built once, when the class loads, from the shared URI helper; it is the bare base URI,
        // which the helper's matcher does not match.
        CONTENT_URI = SettingManager.getInstance().getSettingUriHelper().getContentUri();
    }

    private final Context mContext;
    private final SQLiteDatabase mDB;
    private final SettingProviderUriHelper mUriHelper;

    public SettingProviderController(Context context) {
        mContext = context;
        mUriHelper = SettingManager.getInstance().getSettingUriHelper();
        SettingDBHelper helper = SettingDBHelper.getInstance(mContext);
        // All controllers share one open helper and so one connection; opening it for writing
        // creates the table on first use through onCreate.
        mDB = helper.getWritableDatabase();
    }

    /**
     * Puts the prepended arguments first, since the builder places its appended WHERE clause
     * before the caller's selection. For example, ["volume"] and ["x"] give ["volume", "x"]. With
     * nothing prepended, the caller's array is returned as is, even when it is null.
     */
    private String[] combine(List<String> prependArgs, String[] selectionArgs) {
        int presize = prependArgs.size();
        if (presize == 0) {
            return selectionArgs;
        }
        int origsize = selectionArgs != null ? selectionArgs.length : 0;

        String[] newSelectionArgs = new String[presize + origsize];
        for (int i = 0; i < presize; i++) {
            newSelectionArgs[i] = prependArgs.get(i);
        }
        if (selectionArgs != null) {
            System.arraycopy(selectionArgs, 0, newSelectionArgs, presize, origsize);
        }
        return newSelectionArgs;
    }

    /**
     * Rows are never removed: the call only logs a warning and reports zero rows.
     */
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        iLog.w(CLASSNAME, "This function is not supported. So do not call this.");
        return 0;
    }

    public String getType(Uri uri) {
        return mUriHelper.getContentType();
    }

    public Uri insert(Uri uri, ContentValues initialValues) {
        iLog.d(CLASSNAME, "insert uri : " + uri.toString());
        final String tableName;
        switch (mUriHelper.match(uri)) {
            case SettingProviderUriHelper.SETTING_URI_CODE:
                tableName = SETTING_TABLE_NAME;
                break;
            default:
                return uri;
        }

        // The name column replaces on conflict, so inserting an existing name overwrites it
        // instead of failing. insert returns -1 on error, so only a stored row notifies observers,
        // yet the caller gets the same URI back either way.
        long row = mDB.insert(tableName, null, initialValues);
        if (row > 0) {
            mContext.getContentResolver().notifyChange(uri, null);
        }
        return uri;
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        iLog.d(CLASSNAME, "query uri : " + uri.toString());
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        List<String> pargs = new ArrayList<>();
        switch (mUriHelper.match(uri)) {
            case SettingProviderUriHelper.SETTING_URI_CODE:
                qb.setTables(SETTING_TABLE_NAME);
                // The name is the second path segment, after "setting", and fills this placeholder
                // as the first combined argument.
                qb.appendWhere("name=?");
                String name = SettingUtils.getKey(uri);
                pargs.add(name);
                break;

            default:
                // Any other URI, such as the base URI, reads the whole table, limited only by the
                // caller's selection.
                qb.setTables(SETTING_TABLE_NAME);
                break;
        }

        return qb.query(mDB, projection, selection, combine(pargs, selectionArgs), null, null, sortOrder);
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        iLog.w(CLASSNAME, "This function is not supported. So do not call this.");
        return 0;
    }

    private static final class SettingDBHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;
        private static final String CLASS_NAME = SettingDBHelper.class.getSimpleName();
        private static final String PRIMARY_DATABASE_NAME = "setting.db";
        private static final String NAME = "name";
        private static final String VALUE = "value";
        private static final String SETTING_TABLE_COLUMNS_DEFINITION =
                NAME + " TEXT UNIQUE ON CONFLICT REPLACE, " + VALUE + " TEXT";

        private static SettingDBHelper sInstance;

        private SettingDBHelper(Context context) {
            super(context, PRIMARY_DATABASE_NAME, null, DATABASE_VERSION);
        }

        public static synchronized SettingDBHelper getInstance(Context context) {
            if (sInstance == null) {
                sInstance = new SettingDBHelper(context);
            }
            return sInstance;
        }

        /**
         * Serves both creation and upgrade: the table is created only when absent, so existing
         * rows survive. A request to move to a lower version throws.
         */
        private void updateDatabase(SQLiteDatabase db, int fromVersion, int toVersion) {
            iLog.d(CLASSNAME, String.format(Locale.US, "updateDatabase fromVersion[%d],  toVersion[%d])",
                    fromVersion, toVersion));

            if (fromVersion > toVersion) {
                iLog.e(CLASSNAME, "Illegal update request: can't downgrade from " + fromVersion + " to " + toVersion
                        + ". Did you forget to wipe data?");
                throw new IllegalArgumentException();
            }

            db.execSQL("CREATE TABLE IF NOT EXISTS " + SETTING_TABLE_NAME + " (" + SETTING_TABLE_COLUMNS_DEFINITION
                    + ");");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            iLog.d(CLASS_NAME, "onCreate");
            updateDatabase(db, 0, DATABASE_VERSION);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            iLog.d(CLASS_NAME, "onUpgrade : oldVersion = " + oldVersion + ", newVersion = " + newVersion);
            updateDatabase(db, oldVersion, newVersion);
        }
    }
}
