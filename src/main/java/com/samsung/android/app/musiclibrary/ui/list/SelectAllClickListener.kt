/*
 * Turns a click on the select-all row into a check or uncheck of every item, based on the row's
 * current checkbox state.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.view.View

import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder

internal class SelectAllClickListener(
    private val holder: SelectAllViewHolder,
    private val fragment: RecyclerViewFragment<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // While the fragment is not resumed, the click changes nothing. Otherwise an unchecked box
        // selects all and a checked box clears all.
        if (fragment.isResumed) {
            fragment.setItemCheckedAll(!holder.checkBox.isChecked)
        }
    }
}
