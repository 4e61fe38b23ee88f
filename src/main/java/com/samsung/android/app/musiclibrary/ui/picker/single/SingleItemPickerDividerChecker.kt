/*
 * Lets a divider be drawn under a row only when the row's item id is positive, the next row is
 * absent or also has a positive id, and the row is not at the adapter's playing position.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter

class SingleItemPickerDividerChecker(private val adapter: SingleItemPickerAdapter) : ListItemDecoration.Divider.DividerChecker {
    override fun drawDivider(holder: RecyclerCursorAdapter.ViewHolder, nextHolder: RecyclerCursorAdapter.ViewHolder?): Boolean {
        return holder.itemId > 0
                && (nextHolder == null || nextHolder.itemId > 0)
                && adapter.getPlayingPosition() != holder.adapterPosition
    }
}
