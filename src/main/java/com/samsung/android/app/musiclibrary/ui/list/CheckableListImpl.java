/*
 * Turns the checked rows of a MusicRecyclerView into arrays of ids. A numeric type code picks the
 * kind of id: 0 gives adapter item ids, 1 gives audio ids when the adapter is a TrackAdapter, 2
 * gives adapter ids through a hook that subclasses can override, and 3 gives values from the
 * cursor's source_id column. Ids can be fetched synchronously, or through ItemIdGetterTask. That
 * task snapshots the positions, can show a modal progress dialog, and hands the result to a
 * CheckedItemIdListener on the main thread.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView;

public class CheckableListImpl implements CheckableList {
    protected final MusicRecyclerView recyclerView;
    /**
     * When true, the async lookup shows a non-cancelable progress dialog until the listener has
     * been called.
     */
    private final boolean showProgress;
    private static final String TAG = CheckableListImpl.class.getSimpleName();

    public CheckableListImpl(MusicRecyclerView recyclerView) {
        this(recyclerView, false);
    }

    public CheckableListImpl(MusicRecyclerView recyclerView, boolean showProgress) {
        this.recyclerView = recyclerView;
        this.showProgress = showProgress;
    }

    @Override
    public int getCheckedItemCount() {
        return recyclerView.getCheckedItemCount();
    }

    @Override
    public long[] getCheckedItemIds(int type) {
        // Runs on the caller's thread. It returns null when nothing is checked or the type code is
        // unknown.
        return getCheckedIdsByType(type, recyclerView.getCheckedItemPositions(), recyclerView.getCheckedItemCount());
    }

    @Override
    public void getCheckedItemIdsAsync(int type, CheckedItemIdListener listener) {
        // The positions are cloned so that checking or unchecking rows while the task runs can't
        // change its snapshot. The count is read at the same moment, so the two agree.
        new ItemIdGetterTask(type, recyclerView.getCheckedItemPositions().clone(), recyclerView.getCheckedItemCount(),
                listener).execute();
    }

    @Override
    public int getValidItemCount() {
        // Assumes a RecyclerCursorAdapter, so any other adapter makes the cast throw.
        RecyclerCursorAdapter adapter = (RecyclerCursorAdapter) recyclerView.getAdapter();
        int totalCount = adapter.getItemCount();

        int validCount = 0;
        for (int i = 0; i < totalCount; i++) {
            // Only rows with a positive id that the adapter reports as enabled are counted. For
            // ids 5, 0 and 8 with the last one disabled, the result is 1.
            if (adapter.getItemId(i) > 0 && adapter.isEnabled(i)) {
                validCount++;
            }
        }

        return validCount;
    }

    /**
     * Each execute runs one lookup. onPreExecute runs on the main thread, doInBackground on a
     * worker thread, and onPostExecute back on the main thread, where it delivers the ids.
     */
    public class ItemIdGetterTask extends AsyncTask<Void, Void, long[]> {
        private final SparseBooleanArray checkedPositions;
        private final CheckedItemIdListener listener;
        private final int checkedCount;
        private final int type;
        private ProgressDialog progressDialog;
        /**
         * Filled on the main thread for type 3 only, then returned unchanged by doInBackground.
         */
        private long[] sourceIds;

        public ItemIdGetterTask(int type, SparseBooleanArray checkedPositions, int checkedCount, CheckedItemIdListener listener) {
            this.checkedPositions = checkedPositions;
            this.checkedCount = checkedCount;
            this.listener = listener;
            this.type = type;
        }

        @Override
        protected long[] doInBackground(Void... voids) {
            if (type == 3) {
                return sourceIds;
            }
            return getCheckedIdsByType(type, checkedPositions, checkedCount);
        }

        @Override
        protected void onPreExecute() {
            if (showProgress) {
                showProgress(R.string.processing);
            }
            if (type == 3) {
                // Source ids move the shared adapter cursor, so they are read on the main thread.
                sourceIds = getCheckedIdsByType(type, checkedPositions, checkedCount);
            }
        }

        @Override
        protected void onPostExecute(long[] ids) {
            // The listener gets its type back together with the ids, which may be null. The dialog
            // is dismissed only after the callback returns.
            listener.onResult(type, ids);
            dismissProgress();
        }

        private void showProgress(int resId) {
            // The dialog is built once per task and can't be cancelled, so the user waits for the
            // result.
            if (progressDialog == null) {
                Context context = recyclerView.getContext();
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(context.getText(resId));
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
        }

        private void dismissProgress() {
            // The dialog is dismissed only while its own window is still attached, which
            // avoids dismissing a dialog whose window has gone.
            if (progressDialog != null && progressDialog.getWindow() != null
                    && progressDialog.getWindow().getDecorView().isAttachedToWindow()
                    && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private long[] getCheckedIdsByType(int type, SparseBooleanArray positions, int count) {
        long[] items = null;

        // A null or empty position set yields null, not an empty array, whatever the type.
        if (positions == null || positions.size() == 0) {
            return items;
        }

        switch (type) {
            case 0:
                items = collectCheckedItemIds(positions, count);
                break;

            case 1:
                items = getCheckedAudioIds(positions, count);
                break;

            case 2:
                items = getAdapterItemIds(positions, count);
                break;

            case 3:
                items = getCheckedSourceIds(positions, count);
                break;

            // Unknown type codes also leave the result null.
            default:
                break;
        }

        return items;
    }

    private long[] collectCheckedItemIds(SparseBooleanArray checkedPositions, int checkedCount) {
        // The array is sized by checkedCount, which must be at least the number of true entries or
        // the write runs past the end. If it is larger, the trailing slots stay 0. For example,
        // positions {2:true, 5:false, 7:true} with count 2 give the ids at adapter positions 2 and
        // 7, in ascending position order.
        long[] itemIds = new long[checkedCount];

        int counter = 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        for (int i = 0, size = checkedPositions.size(); i < size; i++) {
            if (checkedPositions.valueAt(i)) {
                itemIds[counter++] = adapter.getItemId(checkedPositions.keyAt(i));
            }
        }

        return itemIds;
    }

    /***
     * Return item ids from Adapter by checked position
     * @param checkedPositions
     * @param checkedCount
     * @return items ids
     */
    protected long[] getAdapterItemIds(SparseBooleanArray checkedPositions, int checkedCount) {
        // By default type 2 returns the same ids as type 0. Subclasses override this method to
        // change that.
        return collectCheckedItemIds(checkedPositions, checkedCount);
    }


    /***
     * Return AudioIds by checked position
     * @param checkedPositions
     * @param checkedCount
     * @return audio ids
     */
    protected long[] getCheckedAudioIds(SparseBooleanArray checkedPositions, int checkedCount) {
        long[] items;
        // Non-track adapters fall back to plain item ids, so type 1 then matches type 0.
        if (recyclerView.getAdapter() instanceof TrackAdapter) {
            TrackAdapter adapter = (TrackAdapter) recyclerView.getAdapter();
            items = new long[checkedCount];

            int counter = 0;
            for (int i = 0, size = checkedPositions.size(); i < size; i++) {
                if (checkedPositions.valueAt(i)) {
                    items[counter++] = adapter.getAudioId(checkedPositions.keyAt(i));
                }
            }
        } else {
            items = collectCheckedItemIds(checkedPositions, checkedCount);
        }
        return items;
    }


    /***
     * Return source IDs by checked position
     * @param checkedPositions
     * @param checkedCount
     * @return source ids
     */
    protected long[] getCheckedSourceIds(SparseBooleanArray checkedPositions, int checkedCount) {
        RecyclerCursorAdapter adapter = (RecyclerCursorAdapter) recyclerView.getAdapter();
        Cursor c = adapter.getCursor();
        long[] items = null;

        // moveToFirst doubles as an emptiness check, and the source_id column must exist.
        // Otherwise nothing is read, the adapter's state is logged, and null is returned.
        if (c != null && c.moveToFirst() && c.getColumnIndex("source_id") != -1) {
            int columnIndex = c.getColumnIndex("source_id");
            int size = checkedPositions.size();
            items = new long[checkedCount];

            int counter = 0;
            for (int i = 0; i < size; i++) {
                // A position the cursor can't move to is skipped, which leaves a 0 in a slot at
                // the end of the array.
                if (checkedPositions.valueAt(i) && c.moveToPosition(checkedPositions.keyAt(i))) {
                    items[counter++] = c.getLong(columnIndex);
                }
            }

            iLog.d(TAG, "getCheckedItemSourceIds() | checkedSourceIds count: " + items.length);
        } else {
            Log.e("UiList", "fg: " + adapter.fragment + " | isRemoving? " + (adapter.fragment != null ?
                    adapter.fragment.isRemoving() : null) + " | cursor: " + c + " | cursor count: " + (c != null ? c.getCount() : null) + " c" +
                    ".moveToFirst() " + (c != null ? c.moveToFirst() : null));
        }

        return items;
    }
}
