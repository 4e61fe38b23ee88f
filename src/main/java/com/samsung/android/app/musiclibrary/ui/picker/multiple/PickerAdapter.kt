/*
 * Supplies a cursor-backed RecyclerView adapter for multiple picking; the nested builder returns
 * itself from self() so chained setters keep its type, and build() passes itself to the
 * constructor.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter

class PickerAdapter(builder: RecyclerCursorAdapter.AbsBuilder<*>) :
    RecyclerCursorAdapter<RecyclerCursorAdapter.ViewHolder>(builder) {
    class Builder(fragment: Fragment) : AbsBuilder<Builder>(fragment) {
        override fun self(): Builder {
            return this
        }

        override fun build(): PickerAdapter {
            return PickerAdapter(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, itemView: View?): ViewHolder {
        var view : View? = itemView
        // A supplied item view is reused; only when none is given is the default row inflated from
        // the fragment's activity, unattached to parent, which fails if the fragment is detached.
        if (view == null) {
            view = fragment.activity!!.layoutInflater.inflate(R.layout.music_ui_list_item_default, parent, false)
        }
        return ViewHolder(this, view!!, viewType)
    }
}
