/*
 * Owns the journal's SQLite database, which the constructor opens writable, along with a cache of
 * compiled statements. runInTransaction serializes all database work on one lock: it commits only
 * when the operation returns normally, and otherwise rolls back and rethrows. Journal does all of
 * its reads and writes through these two entry points.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Map;

class JournalDatabaseWrapper {

    private final SQLiteDatabase database;
    private final Object lock = new Object();
    private final SQLiteStatementCache statementCache;

    JournalDatabaseWrapper(Context context, String dbName) {
        database = new DBHelper(context, dbName).getWritableDatabase();
        statementCache = new SQLiteStatementCache(database);
    }

    /**
     * Returns a compiled statement that is shared by every caller using the same SQL. Journal
     * binds and executes it only inside runInTransaction, whose lock keeps two threads from
     * binding it at once.
     */
    SQLiteStatement statement(String sql) {
        return statementCache.get(sql);
    }

    interface SQLiteDbOperation {
        void operation(SQLiteDatabase database);
    }

    void runInTransaction(SQLiteDbOperation operation) {
        final SQLiteDatabase db = this.database;
        synchronized (lock) {
            db.beginTransaction();
            try {
                operation.operation(db);
                // Skipped when the operation throws, so endTransaction then rolls back.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }


    private static final class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context, String dbName) {
            // Schema version 3. Opening a database with an older version triggers onUpgrade.
            super(context, dbName, null, 3);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQLUtil.createJournalTableSql());
            db.execSQL(SQLUtil.createMaxSizeTableSql());
        }

        /**
         * Drops and recreates both tables, so an upgrade discards all journal and max-size data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(SQLUtil.dropJournalTableSql());
            db.execSQL(SQLUtil.dropMaxBitmapSizeTableSql());
            onCreate(db);
        }
    }

    /**
     * Compiles each distinct SQL string once and keeps it for the wrapper's lifetime. The map is
     * keyed by the exact SQL text.
     */
    private static final class SQLiteStatementCache {
        private final Map<String, SQLiteStatement> statements = new HashMap<>();
        private final SQLiteDatabase database;
        private final Object lock = new Object();

        SQLiteStatementCache(SQLiteDatabase database) {
            this.database = database;
        }

        public SQLiteStatement get(String sql) {
            synchronized (lock) {
                SQLiteStatement statement = statements.get(sql);
                if (statement == null) {
                    statement = database.compileStatement(sql);
                    statements.put(sql, statement);
                }
                return statement;
            }
        }
    }
}
