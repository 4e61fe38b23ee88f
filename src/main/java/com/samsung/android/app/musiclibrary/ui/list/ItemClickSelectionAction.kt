/*
 * Applies an item click to list selection: it sets or toggles the checked state of one position,
 * copies the stored state onto that row's checkbox, and writes into a shared BooleanRef whether
 * the click was handled.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.view.View
import android.widget.ListView

import kotlin.jvm.internal.Ref

internal class ItemClickSelectionAction(
    private val listener: RecyclerViewFragment.OnItemClickListenerWrapper,
    private val position: Int,
    private val choiceMode: Int,
    private val itemView: View,
    private val handled: Ref.BooleanRef
) : Function0<Unit> {
    override fun invoke() {
        val recyclerView = listener.fragment._recyclerView
        // Single choice mode always checks the clicked position. Other modes flip it, so a checked
        // row becomes unchecked. The checkbox is then set from the state the recycler view stores,
        // not from the value computed here.
        listener.fragment.setItemChecked(
            position, if (choiceMode == ListView.CHOICE_MODE_SINGLE) {
                true
            } else {
                !recyclerView.checkedItemPositions!!.get(position, false)
            }
        )
        ((recyclerView.getChildViewHolder(itemView) as RecyclerCursorAdapter.ViewHolder)?.checkBox)?.isChecked =
            recyclerView.checkedItemPositions!!.get(position, false)
        // handled ends false in single choice mode and true in every other mode.
        handled.element = choiceMode != ListView.CHOICE_MODE_SINGLE
    }

}
