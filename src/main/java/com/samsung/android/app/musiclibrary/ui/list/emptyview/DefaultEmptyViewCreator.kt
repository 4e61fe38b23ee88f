/*
 * Builds the empty-state view for a RecyclerViewFragment from a required main string and an
 * optional sub string, and shows the sub text view only when a sub string id is given.
 */
package com.samsung.android.app.musiclibrary.ui.list.emptyview

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment

class DefaultEmptyViewCreator @JvmOverloads constructor(
        fragment: RecyclerViewFragment<*>,
        @StringRes private val mainTextId: Int,
        @StringRes private val subTextId: Int? = null
) : RecyclerViewFragment.EmptyViewCreator {

    private val mFragment = fragment

    override fun createEmptyView(): View {
        // This throws if the fragment has no activity, so it must only be called while the
        // fragment is attached.
        val context = mFragment.activity!!
        val emptyView = context.layoutInflater.inflate(R.layout.mu_empty_view, null, false)
        (emptyView.findViewById<TextView>(R.id.main_text)).setText(mainTextId)
        subTextId?.let {
            (emptyView.findViewById<TextView>(R.id.sub_text)).apply {
                setText(it)
                visibility = View.VISIBLE
            }
        }

        return emptyView
    }
}
