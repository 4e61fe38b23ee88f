/*
 * Builds the SQL text and string argument arrays for two tables: DiskCacheJournal, with one row
 * per URI, BitmapSize and BitmapConfig, and DiskCacheMaxSize, with one row per URI. Each
 * statement's placeholder order has a matching args builder: journalArgs, journalRowArgs,
 * journalKeyArgs, maxSizeArgs and keyArgs pair with the replace, update-order, delete, max-size
 * replace and max-size delete statements. Reordering one side binds values to the wrong columns.
 * readJournalRow and readMaxSizeRow copy cursor rows into ContentValues by column index.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.ContentValues;
import android.database.Cursor;

class SQLUtil {
    /**
     * Order readMaxSizeRow reads by index, so a query must select these two columns in this order.
     */
    static final String[] maxSizeColumns = {"URI", "MaxBitmapSize"};
    /**
     * Index order readJournalRow assumes; it differs from both the table's order and
     * replaceJournalSql's, so queries must list these names in this order.
     */
    static final String[] journalColumns = {"URI", "Filename", "FileSize", "BitmapSize", "BitmapConfig", "AccessOrder"};

    /**
     * A NULL column throws with the given message instead of being read as a number.
     */
    private static int getRequiredInt(Cursor cur, int col, String error) {
        if (cur.isNull(col)) {
            throw new IllegalArgumentException(error);
        }

        return cur.getInt(col);
    }

    static void readJournalRow(Cursor cur, ContentValues record) {
        // Cleared first so a reused ContentValues carries no keys from the previous row; URI and
        // Filename may be null, and all four numeric columns are required and read with getInt.
        record.clear();
        record.put("URI", cur.getString(0));
        record.put("Filename", cur.getString(1));
        record.put("FileSize", getRequiredInt(cur, 2, "File size not set"));
        record.put("BitmapSize", getRequiredInt(cur, 3, "Bitmap size not set"));
        record.put("BitmapConfig", getRequiredInt(cur, 4, "Bitmap config not set"));
        record.put("AccessOrder", getRequiredInt(cur, 5, "Access order not set"));
    }

    static void readMaxSizeRow(Cursor cur, ContentValues record) {
        record.clear();
        record.put("URI", cur.getString(0));

        if (cur.isNull(1)) {
            throw new IllegalArgumentException("Max bitmap size not set");
        }

        record.put("MaxBitmapSize", cur.getInt(1));
    }

    static String replaceMaxSizeSql() {
        StringBuilder sql = new StringBuilder(256);

        sql.append("REPLACE INTO ");
        sql.append("DiskCacheMaxSize");
        sql.append('(');

        for (String column : maxSizeColumns) {
            sql.append(column);
            sql.append(',');
        }

        // setLength drops the trailing comma, giving "REPLACE INTO
        // DiskCacheMaxSize(URI,MaxBitmapSize) VALUES (?,?)", and REPLACE overwrites any row with
        // the same URI key.
        sql.setLength(sql.length() - 1);
        sql.append(") VALUES (");

        for (String column : maxSizeColumns) {
            sql.append("?,");
        }

        sql.setLength(sql.length() - 1);
        sql.append(')');

        return sql.toString();
    }

    static String replaceJournalSql() {
        // Column order matches the arguments built by journalArgs
        String[] columns = {"Filename", "URI", "BitmapSize", "FileSize", "BitmapConfig", "AccessOrder"};
        StringBuilder sql = new StringBuilder(256);


        sql.append("REPLACE INTO ");
        sql.append("DiskCacheJournal");
        sql.append('(');

        for (String column : columns) {
            sql.append(column);
            sql.append(',');
        }

        sql.setLength(sql.length() - 1);
        sql.append(") VALUES (");

        // One placeholder per column, so the statement takes six arguments.
        for (String column : columns) {
            sql.append("?,");
        }

        sql.setLength(sql.length() - 1);
        sql.append(')');

        return sql.toString();
    }

    /**
     * The WHERE clause names the journal's full primary key, so it removes at most one row.
     */
    static String deleteJournalSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("DELETE FROM ");
        sql.append("DiskCacheJournal");
        sql.append(" WHERE ");
        sql.append("URI");
        sql.append(" = ? and ");
        sql.append("BitmapSize");
        sql.append(" = ? and ");
        sql.append("BitmapConfig");
        sql.append(" = ?");
        return sql.toString();
    }

    static String deleteMaxSizeSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("DELETE FROM ");
        sql.append("DiskCacheMaxSize");
        sql.append(" WHERE ");
        sql.append("URI");
        sql.append(" = ?");
        return sql.toString();
    }

    /**
     * The new access order is the first placeholder and the key follows, the order journalRowArgs
     * produces.
     */
    static String updateAccessOrderSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("UPDATE ");
        sql.append("DiskCacheJournal");
        sql.append(" SET ");
        sql.append("AccessOrder");
        sql.append(" = ?");
        sql.append(" WHERE ");
        sql.append("URI");
        sql.append(" = ? and ");
        sql.append("BitmapSize");
        sql.append(" = ? and ");
        sql.append("BitmapConfig");
        sql.append(" = ?");

        return sql.toString();
    }

    static String[] keyArgs(String key) {
        return new String[]{key};
    }

    static String createMaxSizeTableSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append("DiskCacheMaxSize");
        sql.append('(');
        sql.append("URI");
        sql.append(' ');
        sql.append("TEXT");
        sql.append(',');
        sql.append("MaxBitmapSize");
        sql.append(' ');
        sql.append("INTEGER");
        sql.append(',');
        sql.append("PRIMARY KEY (");
        sql.append("URI");
        sql.append(')');
        sql.append(')');
        return sql.toString();
    }

    /**
     * Yields one row whose value is NULL when the table is empty.
     */
    static String selectMaxAccessOrderSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("SELECT MAX(");
        sql.append("AccessOrder");
        sql.append(")");
        sql.append(" FROM ");
        sql.append("DiskCacheJournal");
        return sql.toString();
    }

    static String createJournalTableSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("CREATE TABLE IF NOT EXISTS ");
        sql.append("DiskCacheJournal");
        sql.append('(');
        sql.append("URI");
        sql.append(' ');
        sql.append("TEXT");
        sql.append(',');
        sql.append("FileSize");
        sql.append(' ');
        sql.append("INTEGER");
        sql.append(',');
        sql.append("BitmapSize");
        sql.append(' ');
        sql.append("INTEGER");
        sql.append(',');
        sql.append("Filename");
        sql.append(' ');
        sql.append("TEXT");
        sql.append(',');
        sql.append("BitmapConfig");
        sql.append(' ');
        sql.append("INTEGER");
        sql.append(',');
        sql.append("AccessOrder");
        sql.append(' ');
        sql.append("INTEGER");
        sql.append(',');
        // The composite key lets one URI keep several rows, one per bitmap size and config.
        sql.append("PRIMARY KEY (");
        sql.append("URI");
        sql.append(',');
        sql.append("BitmapSize");
        sql.append(',');
        sql.append("BitmapConfig");
        sql.append(')');
        sql.append(')');
        return sql.toString();
    }

    static String[] maxSizeArgs(String uri, int maxSize) {
        return new String[]{uri, Integer.toString(maxSize)};
    }

    /**
     * Numbers are passed as strings; SQLite converts them under the tables' INTEGER column
     * affinity.
     */
    static String[] journalArgs(String filename, String uri, int bitmapSize, long fileSize, int bitmapConfig, long accessOrder) {
        return new String[]{filename,
                uri,
                Integer.toString(bitmapSize),
                Long.toString(fileSize),
                Integer.toString(bitmapConfig),
                Long.toString(accessOrder)};
    }

    public static String dropMaxBitmapSizeTableSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("DROP TABLE IF EXISTS ");
        sql.append("DiskCacheMaxSize");
        return sql.toString();
    }

    static String dropJournalTableSql() {
        StringBuilder sql = new StringBuilder(256);
        sql.append("DROP TABLE IF EXISTS ");
        sql.append("DiskCacheJournal");
        return sql.toString();
    }

    /**
     * Access order first, then the three key values, for updateAccessOrderSql.
     */
    static String[] journalRowArgs(long accessOrder, String uri, int bitmapSize, int bitmapConfig) {
        return new String[]{Long.toString(accessOrder), uri, Integer.toString(bitmapSize), Integer.toString(bitmapConfig)};
    }

    static String[] journalKeyArgs(String uri, int bitmapSize, int bitmapConfig) {
        return new String[]{uri, Integer.toString(bitmapSize), Integer.toString(bitmapConfig)};
    }
}
