/*
 * Builds and refreshes the select-all header row shown while a list is in select mode.
 * onCreateSelectAllViewHolder inflates the row once and keeps its child views in a
 * SelectAllViewHolder. updateSelectAllView then takes that holder with the current checked count
 * and all-checked flag, and sets the count text, the checkbox, its spoken description and the
 * row's visibility.
 */
package com.samsung.android.app.musiclibrary.ui.list.selectmode

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils

open class SelectAllImpl constructor(private val activity: Activity, private val zeroTextResId: Int) : ISelectAll {

    override fun onCreateSelectAllViewHolder(): SelectAllViewHolder {
        val holder = SelectAllViewHolder()
        // The layout is inflated without a parent, so the returned root becomes the holder's
        // itemView and is not attached to anything here.
        val view = LayoutInflater.from(activity).inflate(R.layout.select_all_checkbox, null)
        holder.checkBox = view.findViewById(R.id.checkbox)
        holder.checkedItemCountText = view.findViewById(R.id.select_all_text)
        holder.checkBoxBelowText = view.findViewById(R.id.select_all_checkbox_below_text)
        holder.clickArea = view.findViewById(R.id.click_area)
        holder.itemView = view
        return holder
    }

    /**
     * The color resource is resolved through the given TextView's own resources.
     */
    fun setTextColor(textView: TextView, textColorResId: Int) {
        val color = ResourcesCompat.getColor(textView.resources, textColorResId, null)
        textView.setTextColor(color)
    }

    override fun updateSelectAllView(holder: SelectAllViewHolder, checkedItemCount: Int, isAllChecked: Boolean) {
        holder.checkedItemCountText.text = when {
            // At zero the count text comes from zeroTextResId, or is cleared when that id is 0 or
            // negative; any other count is shown as digits, e.g. 3 shows "3".
            checkedItemCount == 0 ->
                if (zeroTextResId <= 0) null else holder.itemView.resources.getString(zeroTextResId)
            else ->
                String.format("%d", checkedItemCount)
        }
        // The checkbox follows only isAllChecked, so with 2 of 5 items checked it stays unchecked
        // while the text shows 2.
        holder.checkBox.let {
            it.isChecked = isAllChecked
            it.contentDescription = TalkBackUtils.getSelectAllDescription(holder.itemView.context, isAllChecked, checkedItemCount)
        }

        // The visibility is written only when it differs, so the first update reveals a row that
        // starts hidden.
        if (holder.itemView.visibility != View.VISIBLE) {
            holder.itemView.visibility = View.VISIBLE
        }

    }
}
