/*
 * Runs in the background to find which checked track ids no longer exist in the tracks content
 * provider. Back on the main thread, it drops those ids from the picker manager and refreshes the
 * select-all view with the new count. The constructor reads the fragment's activity and creates
 * the select-all view holder, so the fragment must be attached when the task is built. The
 * checked-id list must be passed to execute as its first parameter.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.ui.list.CheckableList;
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll;
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

import java.util.ArrayList;
import java.util.Arrays;

class RefreshSelectedItemsUpdateTask extends AsyncTask<ArrayList<Long>, Void, ArrayList<Long>> {

    private final Context appContext;
    private final MultipleItemPickerManager pickerManager;
    private final Fragment fragment;
    private final ISelectAll selectAll;
    private final SelectAllViewHolder selectAllViewHolder;
    private final boolean useMediaProvider;

    public RefreshSelectedItemsUpdateTask(Fragment fragment
            , MultipleItemPickerManager pickerManager
            , ISelectAll selectAll
            , boolean useMediaProvider) {
        this.fragment = fragment;
        this.appContext = this.fragment.getActivity().getApplicationContext();
        this.pickerManager = pickerManager;
        this.selectAll = selectAll;
        this.selectAllViewHolder = this.selectAll.onCreateSelectAllViewHolder();
        this.useMediaProvider = useMediaProvider;
    }

    @Override
    protected ArrayList<Long> doInBackground(ArrayList<Long>... params) {
        ArrayList<Long> checkedItemIds = params[0];
        long[] checkedIds = new long[checkedItemIds.size()];
        for (int i = 0; i < checkedItemIds.size(); i++) {
            checkedIds[i] = checkedItemIds.get(i);
        }

        // The query sorts by _id, which is what lets the binary search below work on the returned
        // array.
        long[] ids =  queryExistingIds(appContext, checkedIds);

        ArrayList<Long> list = new ArrayList<>();
        // Equal lengths are taken to mean nothing was removed. For example, if the checked ids are
        // [5, 9, 3] and the query returns [3, 5], scanning from the end finds 3 and 5 but not 9,
        // so the result is [9]. If the query returns nothing, every checked id ends up in the
        // result.
        if (checkedIds.length != ids.length) {
            for (int i = checkedIds.length - 1; i >= 0; i--) {
                long id = checkedIds[i];
                if (Arrays.binarySearch(ids, id) < 0 && checkedItemIds.contains(id)) {
                    list.add(id);
                }
            }
        }

        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<Long> removedSelectedItemIds) {
        // Skips the update when nothing was removed or when the fragment is no longer attached to
        // an activity. The fragment must implement CheckableList for the cast below.
        if (!removedSelectedItemIds.isEmpty() && fragment.getActivity() != null) {
            // 체크되었던 항목이 삭제되었다면 IMPL와 ISelectAll를 업데이트해야 한다.
            pickerManager.updateCheckedItemIds(removedSelectedItemIds);
            final int count = pickerManager.getCount();
            final int validItemCount = ((CheckableList) fragment).getValidItemCount();
            // With no valid items, select-all stays unchecked. With 4 of 4 valid items checked, it
            // is marked checked.
            final boolean allChecked = validItemCount != 0 && count == validItemCount;
            selectAll.updateSelectAllView(selectAllViewHolder, count, allChecked);
        }
    }

    private long[] queryExistingIds(Context context, long[] ids) {
        // Builds a selection such as _id IN (5,9,3), with the ids written in directly and
        // separated by commas.
        final StringBuilder where = new StringBuilder();
        where.append("_id").append(" IN (");
        for (int i = 0, size = ids.length; i < size; i++) {
            where.append(ids[i]);
            if(i < size - 1) {
                where.append(',');
            }
        }
        where.append(')');

        try (final Cursor c = ContentResolverWrapper.query(context
                , useMediaProvider ? MediaContents.Tracks.MEDIA_PROVIDER_CONTENT_URI : MediaContents.Tracks.CONTENT_URI, new String[]{"_id"}
                , where.toString(), null, "_id")) {
            if (c == null || !c.moveToFirst()) {
                return new long[0];
            }
            int count = c.getCount();
            long[] array = new long[count];

            int columnIndex = c.getColumnIndexOrThrow("_id");
            for (int i = 0; i < count; i++) {
                array[i] = c.getLong(columnIndex);
                c.moveToNext();
            }
            return array;
        }
    }
}
