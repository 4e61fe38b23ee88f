/*
 * Shows the albums in a picker list and, when a row is tapped, swaps in an AlbumDetailFragment for
 * that album inside the parent fragment's child container. The adapter reads each row's key from
 * the "_id" column, and the click listener parses that key into the album ID for the detail
 * screen. Menu visibility and the user-visible hint are passed on to the detail fragment, found by
 * its tag in the parent's child fragment manager, so the nested screen follows what is set on this
 * list. Select-all is turned off whenever this list becomes visible.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.adapter.AlbumAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAlbumQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class AlbumFragment : AbsMultipleItemPickerFragment<AlbumAdapter>() {
    /**
     * Last value passed to setMenuVisibility, kept so that a detail fragment created later by a
     * click starts with the same menu state.
     */
    private var menuVisible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("511", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnItemClickListener(itemClickListener)
        // With no choice mode, a tap goes to itemClickListener and opens the album rather than
        // checking the row.
        setChoiceMode(AbsListView.CHOICE_MODE_NONE)

        setIndexViewable(IndexViewableImpl(), false)

        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_album, insetEndResId = R.dimen.list_divider_inset_winset)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).also { deco: RoundItemDecoration -> deco.roundHelper.setRoundCorners(15) })
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_albums, R.string.no_item_guide))
        // The list starts hidden, and initListLoader runs last so the adapter setup, decorations
        // and empty view are all in place before loading starts.
        setListShown(false)

        initListLoader(listType)
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        menuVisible = visible
        // Forwarded to the detail fragment, if one is present, so its menu shows or hides along
        // with this list.
        if (findAlbumDetailFragment() != null) {
            findAlbumDetailFragment()!!.setMenuVisibility(visible)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isAdded check means the detail lookup and select-all change run only once this
        // fragment is attached.
        if (isAdded) {
            if (findAlbumDetailFragment() != null) {
                findAlbumDetailFragment()!!.userVisibleHint = isVisibleToUser
            }
            if (isVisibleToUser) {
                // Album rows open a detail screen instead of being checked, so select-all is
                // disabled each time this list becomes visible.
                setSelectAllEnabled(false)
            }
        }
    }

    override fun onCreateAdapter(): AlbumAdapter {
        return AlbumAdapter.Builder(this).apply {
            setText1Col("album")
            setText2Col("artist")
            // The keyword column is "_id" (see getKeyword), so getItemKeyword returns the album ID
            // as a string, which the click listener parses with toLong.
            setKeywordCol(keyword!!)
            setLayout(R.layout.music_ui_list_item_default)
            setWinsetUiEnabled(true)
            setThumbnailKey("_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    override fun getListType(): Int = 65538

    override fun createQueryArgs(position: Int): QueryArgs = SoundPickerAlbumQueryArgs()

    override fun createLayoutManager(): RecyclerView.LayoutManager = MusicLinearLayoutManager(activity!!.applicationContext)

    override fun getKeyword(): String? = "_id"

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getCompareRule(): Int = 0
        override fun getColumnName(): String = MediaContents.Albums.DEFAULT_SORT_ORDER
    }

    /**
     * Each tap first sends an analytics event, then opens the detail unless one is already shown,
     * so a second tap does not stack another detail screen.
     */
    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, "6102")
            if (findAlbumDetailFragment() != null) {
                return
            }
            // Example: a row whose _id is "42" gives albumId 42L; the !! throws if the row has no
            // keyword.
            val albumId = adapter.getItemKeyword(position)!!.toLong()
            AlbumDetailFragment.newInstance(albumId).also { detail: AlbumDetailFragment ->
                detail.setMenuVisibility(menuVisible)
                // The new detail copies this list's current menu state and visibility hint so that
                // it starts in step with it.
                detail.userVisibleHint = userVisibleHint
                parentFragment?.run {
                    childFragmentManager?.run {
                        beginTransaction()?.run {
                            // Uses the same tag that findAlbumDetailFragment searches for and adds
                            // the change to the back stack, so back removes the detail again; with
                            // no parent fragment nothing is committed.
                            replace(R.id.fragment_container, detail, "AlbumDetailFragment")
                            addToBackStack("AlbumDetailFragment")
                            commit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when there is no parent fragment or no fragment with this tag in its child
     * manager.
     */
    private fun findAlbumDetailFragment(): Fragment? {
        return parentFragment?.run {
            childFragmentManager?.findFragmentByTag("AlbumDetailFragment")
        }
    }
}
