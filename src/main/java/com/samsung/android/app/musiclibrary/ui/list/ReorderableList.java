/*
 * Starts a drag reorder for the row behind the given view holder.
 */
package com.samsung.android.app.musiclibrary.ui.list;

public interface ReorderableList {
    void startReorder(RecyclerCursorAdapter.ViewHolder viewHolder);
}
