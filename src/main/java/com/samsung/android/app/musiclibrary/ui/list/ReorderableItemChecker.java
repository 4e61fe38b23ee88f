/*
 * Decides for each view holder whether its row may take part in reordering.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import androidx.recyclerview.widget.RecyclerView;

public interface ReorderableItemChecker {
    boolean isItemEnabled(RecyclerView.ViewHolder viewHolder);
}
