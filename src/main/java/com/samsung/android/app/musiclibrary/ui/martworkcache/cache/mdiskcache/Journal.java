/*
 * Indexes the files of an on-disk artwork cache in memory. Each base URI maps to JournalRecords
 * (bitmap size, file size, access order, state) plus one max-bitmap-size record, and the index is
 * backed by two SQLite tables. On first use, ensureReloaded loads both tables and nextSequence
 * seeds the access-order counter from the stored maximum. Edits only change in-memory state and
 * the shared pendingCount; applyPendingUpdates later writes them in one transaction and drops
 * deleted entries. trimToSize and maintenance return file names that the caller must delete from
 * disk.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache.cache.mdiskcache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;

import com.samsung.android.app.musiclibrary.ui.martworkcache.ArtworkKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class Journal {
    private final static String tag = MDiskCache.TAG;
    private final static String fullTag = MDiskCache.FULL_TAG;

    interface RecOperation {
        void operation(String baseUri, JournalRecord record);
    }

    /**
     * Passed to every JournalRecord built here. applyPendingUpdates returns early while it is zero
     * and resets it to zero before snapshotting.
     */
    private final AtomicInteger pendingCount = new AtomicInteger();

    /**
     * Two independent one-time gates: one loads the tables into the maps, the other seeds the
     * access-order counter.
     */
    private final InitHelper reloadHelper = new InitHelper();
    private final InitHelper sequenceHelper = new InitHelper();

    /**
     * Guards recordsByUri, maxSizeByUri and every record's state. Any code touching the maps or
     * records holds it.
     */
    private final Object journalLock = new Object();
    private final Map<Uri, List<JournalRecord>> recordsByUri = new HashMap<>();
    private final Map<Uri, MaxBitmapSizeRecord> maxSizeByUri = new HashMap<>();
    /**
     * Access-order counter. Larger values mean more recent use, and trimToSize removes the
     * smallest values first.
     */
    private final AtomicLong sequence = new AtomicLong();
    /**
     * Serializes maintenance with applyPendingUpdates. It is always taken before journalLock,
     * never inside it.
     */
    private final Object maintenanceLock = new Object();
    private final JournalDatabaseWrapper database;

    Journal(Context context, String dbName) {
        this.database = new JournalDatabaseWrapper(context, dbName);
    }

    /**
     * Each value is handed out exactly once. The first caller reads the stored maximum and starts
     * one past it; concurrent callers wait for that read, and later callers take the fast path.
     * put and find call this while holding journalLock, so the first call can run a database
     * transaction under that lock.
     */
    private long nextSequence() {
        if (sequenceHelper.isInitied()) {
            return sequence.getAndIncrement();
        } else if (sequenceHelper.iAmInitThread()) {
            database.runInTransaction(new JournalDatabaseWrapper.SQLiteDbOperation() {

                @Override
                public void operation(SQLiteDatabase db) {
                    final String query = SQLUtil.selectMaxAccessOrderSql();
                    try (Cursor cursor = db.rawQuery(query, null)) {

                        if (cursor.moveToFirst()) {
                            sequence.set(cursor.getInt(0) + 1);
                        } else {
                            // An empty result starts the order at 0.
                            sequence.set(0);
                        }
                    }
                }
            });
            sequenceHelper.initCompleted();
            return sequence.getAndIncrement();
        } else {
            sequenceHelper.waitInitComplete();
            return sequence.getAndIncrement();
        }
    }

    /**
     * Only marks the loaded records and max-size records as deleted. Rows and maps shrink at the
     * next applyPendingUpdates, and the files on disk are left for the caller.
     */
    public void clearCache() {
        synchronized (journalLock) {
            this.forEachRecord(new RecOperation() {
                @Override
                public void operation(String baseUri, JournalRecord record) {
                    record.delete();
                }
            });
            for (MaxBitmapSizeRecord maxSizeRecord : this.maxSizeByUri.values()) {
                maxSizeRecord.delete();
            }
        }
    }

    /**
     * Returns the change in total cached bytes. If a record already exists for the key's size, it
     * is rewritten in place: an old file of 40000 bytes replaced by 50000 bytes returns 10000.
     * Otherwise a new record is added, marked fully dirty, and the whole size is returned. Either
     * way the record takes a fresh access order and the URI's max bitmap size is overwritten.
     */
    public long put(String file, ArtworkKey artworkKey, long size, int maxBitmapSize) {
        this.ensureReloaded();
        synchronized (journalLock) {
            final List<JournalRecord> records = recordsFor(artworkKey.mBaseUri);

            long sizeDiff = size;
            long sequence = nextSequence();

            for (JournalRecord record : records) {
                if (record.bitmapSize == artworkKey.mSize) {
                    sizeDiff -= record.fileSize;
                    record.update(file, artworkKey.mSize, size, artworkKey.mConfig, sequence);
                    updateMaxBitmapSize(artworkKey.mBaseUri, maxBitmapSize);
                    return sizeDiff;
                }
            }
            JournalRecord record = new JournalRecord(
                    file, artworkKey.mSize, size, sequence, JournalRecord.DIRTY_ALL, artworkKey.mConfig, pendingCount);
            records.add(record);

            updateMaxBitmapSize(artworkKey.mBaseUri, maxBitmapSize);

            return size;
        }
    }

    /**
     * Returns zero or a negative byte delta for the records of this exact size, which are marked
     * deleted. The URI's max-size record is marked deleted only when no record of another size
     * exists under it. Records of another size that are already marked deleted still count and
     * keep the max-size record.
     */
    public long removeFromDiskCache(String baseUri, int size) {
        ensureReloaded();
        final Uri uri = Uri.parse(baseUri);
        synchronized (journalLock) {
            long sizeDiff = 0;
            boolean hasRecords = false;
            final List<JournalRecord> records = recordsFor(uri);
            for (JournalRecord record : records) {
                if (record.bitmapSize == size) {
                    sizeDiff -= record.fileSize;
                    record.delete();
                } else {
                    hasRecords = true;
                }
            }
            if (!hasRecords && maxSizeByUri.containsKey(uri)) {
                maxSizeByUri.get(uri).delete();
            }
            return sizeDiff;
        }
    }

    /**
     * Sums fileSize over records not marked deleted, so records awaiting a flush are excluded.
     */
    public long size() {
        ensureReloaded();
        final AtomicLong size = new AtomicLong();
        synchronized (journalLock) {
            forEachRecord(new RecOperation() {
                @Override
                public void operation(String baseUri, JournalRecord record) {
                    if (record.state != JournalRecord.DELETE) {
                        size.addAndGet(record.fileSize);
                    }
                }
            });
            return size.get();
        }
    }

    /**
     * Evicts least recently used records, oldest access order first, until the running size drops
     * below maxSize. It returns their file names for the caller to delete. For example, with
     * maxSize 100, currentSize 130 and live records of 20, 15 and 30 bytes: after 20 the size is
     * 110; after 15 it is 95 and the loop stops, returning two files. The size test runs after
     * each record is marked, so at least one live record is removed per call even when currentSize
     * starts below maxSize.
     */
    public List<String> trimToSize(long maxSize, long currentSize) {
        Log.d(fullTag, "trimToSize() called with: maxSize = [" + maxSize +
                "], currentSize = [" + currentSize + "]");
        final List<JournalRecord> allRecords = new ArrayList<>();
        final List<String> filesToRemove = new ArrayList<>();
        synchronized (journalLock) {
            collectAll(allRecords);
            Collections.sort(allRecords, new Comparator<JournalRecord>() {
                @Override
                public int compare(JournalRecord o1, JournalRecord o2) {
                    return (int) (o1.accessOrder - o2.accessOrder);
                }
            });
            for (JournalRecord record : allRecords) {
                if (record.state == JournalRecord.DELETE) {
                    continue;
                }
                currentSize -= record.fileSize;
                filesToRemove.add(record.filename);
                record.setState(JournalRecord.DELETE);
                if (currentSize < maxSize) {
                    break;
                }
            }
            // Evicting every record of a URI also retires its max bitmap size.
            removeObsoleteMaxSize();
        }
        Log.d(fullTag, "trimToSize() called with: maxSize = [" + maxSize +
                "], currentSize = [" + currentSize + "] - completed");
        return filesToRemove;
    }

    /**
     * Marks a URI's max-size record deleted when the URI has no record list, or when every record
     * in its list, including an empty list, is marked deleted.
     */
    private void removeObsoleteMaxSize() {
        for (Map.Entry<Uri, MaxBitmapSizeRecord> entry : maxSizeByUri.entrySet()) {
            final Uri baseUri = entry.getKey();
            if (!recordsByUri.containsKey(baseUri)) {
                entry.getValue().delete();
            } else {
                boolean allDeleted = true;
                for (JournalRecord record : recordsByUri.get(baseUri)) {
                    if (record.state != JournalRecord.DELETE) {
                        allDeleted = false;
                        break;
                    }
                }
                if (allDeleted) {
                    entry.getValue().delete();
                }
            }
        }
    }

    /**
     * Runs the load once, inside a transaction and under journalLock. Loaded records are marked
     * clean because they already match the database. Rows that readJournalRow or readMaxSizeRow
     * reject with IllegalArgumentException are skipped. initCompleted sits in finally, so waiting
     * threads are released even when the load throws. After that the journal counts as reloaded
     * and the load is not attempted again.
     */
    private void ensureReloaded() {
        if (reloadHelper.isInitied()) {
            return;
        }

        if (reloadHelper.iAmInitThread()) {
            try {
                Log.d(fullTag, "ensureReload");
                database.runInTransaction(new JournalDatabaseWrapper.SQLiteDbOperation() {
                    @Override
                    public void operation(SQLiteDatabase db) {
                        synchronized (journalLock) {
                            int count = 0;
                            final ContentValues values = new ContentValues();

                            Cursor cursor = db.query("DiskCacheJournal", SQLUtil.journalColumns, null, null, null, null, null);
                            try {
                                while (cursor.moveToNext()) {
                                    try {
                                        SQLUtil.readJournalRow(cursor, values);
                                    } catch (IllegalArgumentException e) {
                                        continue;
                                    }
                                    final String uriString = values.getAsString("URI");
                                    final List<JournalRecord> records = recordsFor(Uri.parse(uriString));
                                    final JournalRecord record = new JournalRecord(values, pendingCount);
                                    records.add(record);
                                    record.markClean();
                                    count++;
                                }
                            } finally {
                                cursor.close();
                            }
                            Log.d(fullTag, "ensureReload completed: " + count + " records reloaded");
                            count = 0;
                            cursor = db.query("DiskCacheMaxSize", SQLUtil.maxSizeColumns, null, null, null, null, null);
                            try {
                                while (cursor.moveToNext()) {
                                    try {
                                        SQLUtil.readMaxSizeRow(cursor, values);
                                    } catch (IllegalArgumentException e) {
                                        Log.e("SMUSIC-ArtWork", "failed to read max bitmap size", e);
                                        continue;
                                    }
                                    final String uriString = values.getAsString("URI");
                                    maxSizeByUri.put(Uri.parse(uriString), new MaxBitmapSizeRecord(values));
                                    count++;
                                }
                            } finally {
                                cursor.close();
                            }
                            Log.d(fullTag, "ensureReload completed: " + count + " max size records reloaded");
                        }
                    }
                });
            } finally {
                reloadHelper.initCompleted();
            }
        } else {
            reloadHelper.waitInitComplete();
        }
    }

    /**
     * Collects the file names of the given records, deleted or not, into a set for membership
     * checks.
     */
    private Set<String> filenamesOf(List<JournalRecord> records) {
        final Set<String> result = new HashSet<>();
        for (JournalRecord record : records) {
            result.add(record.filename);
        }
        return result;
    }


    /**
     * Overwrites the URI's existing max bitmap size or creates a new record for it.
     */
    private void updateMaxBitmapSize(Uri baseUri, int maxBitmapSize) {
        if (maxSizeByUri.containsKey(baseUri)) {
            maxSizeByUri.get(baseUri).setMaxBitmapSize(maxBitmapSize);
        } else {
            maxSizeByUri.put(baseUri, new MaxBitmapSizeRecord(maxBitmapSize));
        }
    }

    /**
     * Returns the file and the max bitmap size for the record of exactly the requested size.
     * Failing that, it returns the smallest record larger than requested; smaller records are
     * never chosen, and deleted records are skipped. For example, a request for 300 against
     * records of 128, 512 and 1024 returns the 512 file. The returned record gets a fresh access
     * order so trimming keeps it longer. The result is null when nothing matches.
     */
    Pair<String, Integer> find(ArtworkKey artworkKey) {
        ensureReloaded();
        synchronized (journalLock) {
            final List<JournalRecord> records = recordsFor(artworkKey.mBaseUri);
            JournalRecord nearestBigger = null;
            for (JournalRecord record : records) {
                if (record.state == JournalRecord.DELETE) {
                    continue;
                }
                final int recordSize = record.bitmapSize;
                if (recordSize == artworkKey.mSize) {
                    record.update(nextSequence());
                    return pairWithMaxSize(artworkKey, record.filename);
                }
                if (recordSize > artworkKey.mSize) {
                    if (nearestBigger == null || nearestBigger.bitmapSize > recordSize) {
                        nearestBigger = record;
                    }
                }
            }

            if (nearestBigger != null && nearestBigger.bitmapSize > artworkKey.mSize) {
                nearestBigger.update(nextSequence());
                return pairWithMaxSize(artworkKey, nearestBigger.filename);
            }
            return null;
        }
    }

    /**
     * Reports 0 as the max bitmap size when the URI has no max-size record.
     */
    private Pair<String, Integer> pairWithMaxSize(ArtworkKey artworkKey, String file) {
        if (maxSizeByUri.containsKey(artworkKey.mBaseUri)) {
            return new Pair<>(file, maxSizeByUri.get(artworkKey.mBaseUri).getMaxBitmapSize());
        } else {
            Log.e(fullTag, "there is no max bitmap size record for: " + artworkKey);
            return new Pair<>(file, 0);
        }
    }

    /**
     * Builds one SQL bind-argument array for each record in the given state, for a batched
     * statement.
     */
    private List<String[]> recordsInState(final int state) {
        final List<String[]> result = new ArrayList<>();
        forEachRecord(new RecOperation() {
            @Override
            public void operation(String baseUri, JournalRecord record) {
                if (record.state == state) {
                    result.add(record.getSqlArgs(baseUri));
                }
            }
        });
        return result;
    }

    private List<String[]> maxSizeRecordsInState(final int state) {
        final List<String[]> result = new ArrayList<>();
        for (Map.Entry<Uri, MaxBitmapSizeRecord> entry : maxSizeByUri.entrySet()) {
            final MaxBitmapSizeRecord record = entry.getValue();
            if (record.state == state) {
                result.add(record.getSqlArgs(entry.getKey().toString()));
            }
        }
        return result;
    }

    // execMode: 1 = update/delete statement, 2 = insert statement
    private void executeBatch(List<String[]> batch, SQLiteStatement statement, int execMode) {
        // The same compiled statement is reused for every row. Its bindings are cleared before
        // each row is bound and executed.
        for (String[] args : batch) {
            statement.clearBindings();
            statement.bindAllArgsAsStrings(args);
            switch (execMode) {
                case 1: {
                    statement.executeUpdateDelete();
                    break;
                }
                case 2: {
                    statement.executeInsert();
                    break;
                }
                default: {
                    throw new RuntimeException("Unknown execution mode: " + execMode);
                }
            }
        }
    }

    private void collectAll(final List<JournalRecord> result) {
        forEachRecord(new RecOperation() {
            @Override
            public void operation(String baseUri, JournalRecord record) {
                result.add(record);
            }
        });
    }

    /**
     * On a miss, creates an empty list and registers it, so callers can add to the result
     * directly. Lookups such as find and removeFromDiskCache therefore leave an empty list behind
     * for unknown URIs.
     */
    private List<JournalRecord> recordsFor(Uri baseUri) {
        List<JournalRecord> records = recordsByUri.get(baseUri);
        if (records == null) {
            records = new ArrayList<>();
            recordsByUri.put(baseUri, records);
        }
        return records;
    }

    /**
     * Passes each record's URI as a string, the form used in the SQL bind arguments.
     */
    private void forEachRecord(RecOperation operation) {
        for (Map.Entry<Uri, List<JournalRecord>> entry : recordsByUri.entrySet()) {
            final String baseUri = entry.getKey().toString();
            for (JournalRecord record : entry.getValue()) {
                operation.operation(baseUri, record);
            }
        }
    }

    /**
     * Reconciles the journal with the list of files found on disk. Records whose file is missing
     * are marked deleted, and max-size records left without live records are retired. The method
     * returns disk files that no record names, so the caller can delete them. The record names are
     * taken under journalLock, but the comparison with the disk list runs after that lock is
     * released.
     */
    List<String> maintenance(List<String> files) {
        synchronized (maintenanceLock) {

            Log.d(fullTag, "maintenance files count: " + files.size());

            List<JournalRecord> allRecords = new ArrayList<>();
            final Set<String> allFiles = new HashSet<>(files);
            Set<String> allRecordsNames;
            synchronized (journalLock) {
                collectAll(allRecords);

                forEachRecord(new RecOperation() {
                    @Override
                    public void operation(String baseUri, JournalRecord record) {
                        if (!allFiles.contains(record.filename)) {
                            Log.d(fullTag, "remove record without file: " + record);
                            record.delete();
                        }
                    }
                });
                removeObsoleteMaxSize();
                allRecordsNames = filenamesOf(allRecords);
            }
            List<String> filesToRemove = filesToRemove(files, allRecordsNames);
            Log.d(fullTag, "maintenance complete find: " + filesToRemove.size() + " files to remove");
            return filesToRemove;
        }
    }

    private List<String> filesToRemove(List<String> files, Set<String> allRecordsNames) {
        List<String> removeFiles = new ArrayList<>();
        for (String file : files) {
            if (!allRecordsNames.contains(file)) {
                removeFiles.add(file);
            }
        }
        return removeFiles;
    }

    private static final String[] operationNames = {
            "NONE", "EXECUTE_UPDATE_DELETE", "EXECUTE_INSERT"
    };

    /**
     * Flushes in-memory changes in two phases. Under journalLock it snapshots the bind arguments
     * for each state, resets pendingCount, drops deleted entries from the maps and marks the rest
     * clean. Only afterwards does it write to the database, so journalLock is not held during disk
     * I/O. Changes made after the snapshot raise pendingCount again and are written by the next
     * flush.
     */
    void applyPendingUpdates() {
        synchronized (maintenanceLock) {
            if (pendingCount.get() == 0) {
                return;
            }
            Log.d(fullTag, "applyPendingUpdates: " + pendingCount.get());

            final List<String[]> toDeleteJournal;
            final List<String[]> toUpsertJournalRecords;
            final List<String[]> toUpdateJournal;
            final List<String[]> toUpsertMaxSize;
            final List<String[]> toDeleteMaxSize;
            synchronized (journalLock) {
                // The reset happens before the snapshot, inside the same lock, so no change can be
                // counted here and then missed by the snapshot.
                pendingCount.set(0);
                toDeleteJournal = recordsInState(JournalRecord.DELETE);
                toUpsertJournalRecords = recordsInState(JournalRecord.DIRTY_ALL);
                toUpdateJournal = recordsInState(JournalRecord.DIRTY_ACCESS_ORDER);
                toUpsertMaxSize = maxSizeRecordsInState(MaxBitmapSizeRecord.DIRTY);
                toDeleteMaxSize = maxSizeRecordsInState(MaxBitmapSizeRecord.DELETE);

                for (Map.Entry<Uri, List<JournalRecord>> entry : this.recordsByUri.entrySet()) {
                    List<JournalRecord> records = entry.getValue();
                    for (Iterator<JournalRecord> iterator = records.iterator(); iterator.hasNext(); ) {
                        JournalRecord record = iterator.next();
                        if (record.state == JournalRecord.DELETE) {
                            iterator.remove();
                        }
                    }
                }
                for (Iterator<Map.Entry<Uri, MaxBitmapSizeRecord>> iterator = maxSizeByUri.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<Uri, MaxBitmapSizeRecord> next = iterator.next();
                    if (next.getValue().state == MaxBitmapSizeRecord.DELETE) {
                        iterator.remove();
                    }
                }

                forEachRecord(new RecOperation() {
                    @Override
                    public void operation(String baseUri, JournalRecord record) {
                        record.markClean();
                    }
                });
                for (MaxBitmapSizeRecord record : maxSizeByUri.values()) {
                    record.markClean();
                }
            }

            // All five batches commit or roll back together. Journal rows are deleted before
            // replaced rows are inserted, and max-size rows are upserted before max-size deletes
            // run. execMode 1 runs an update or delete, and 2 runs an insert.
            database.runInTransaction(new JournalDatabaseWrapper.SQLiteDbOperation() {
                @Override
                public void operation(SQLiteDatabase db) {

                    applyBatch(SQLUtil.deleteJournalSql(), 1, "Apply delete: ", toDeleteJournal);
                    applyBatch(SQLUtil.replaceJournalSql(), 2, "Apply insert update: ", toUpsertJournalRecords);
                    applyBatch(SQLUtil.updateAccessOrderSql(), 1, "Apply promotion: ", toUpdateJournal);
                    applyBatch(SQLUtil.replaceMaxSizeSql(), 2, "Apply max bitmap size update: ", toUpsertMaxSize);
                    applyBatch(SQLUtil.deleteMaxSizeSql(), 1, "Apply delete max bitmap size: ", toDeleteMaxSize);
                }

                void applyBatch(String sql, int execMode, String logTag, List<String[]> args) {
                    if (args.size() > 0) {
                        executeBatch(args, database.statement(sql), execMode);
                    }
                }
            });
            Log.d(fullTag, "applyPendingUpdates completed");
        }
    }

    /**
     * Reads the shared counter without taking any lock.
     */
    int pendingCount() {
        return pendingCount.get();
    }
}
