/*
 * Shows media folders as a single-choice picker list, loaded through the base class's list loader
 * with folder query arguments. Tapping a row opens a detail fragment for that folder in the
 * container and adds it to the back stack. The detail fragment is found again by its tag, and menu
 * visibility and the user-visible hint are forwarded to it while it is shown. onViewCreated sets
 * up the listener, index, decorations and empty view, and then starts the loader.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.adapter.FolderAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerFolderQueryArgs
import com.samsung.android.app.musiclibrary.ui.menu.PickerMenuGroup
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class FolderFragment : RecyclerViewFragment<FolderAdapter>() {

    /**
     * Last value passed to setMenuVisibility, copied into each new detail fragment so it starts
     * with the list's menu state.
     */
    private var menuVisible = false

    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            // The event is logged on every tap, including taps that are then ignored.
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(null, "6029")

            // A detail fragment already under the tag means one is open, so further taps are
            // ignored and two detail screens are never stacked.
            if (findDetailFragment() != null) {
                return
            }

            // The keyword comes from the adapter's keyword column, which onCreateAdapter sets to
            // bucket_id; the !! throws if the row has no value.
            val keyword = adapter.getItemKeyword(position)!!
            // Later changes reach the detail fragment only through the overrides below, so it must
            // copy the current menu visibility and hint when created.
            val fragment = FolderDetailFragment.newInstance(keyword).apply {
                setMenuVisibility(this@FolderFragment.menuVisible)
                userVisibleHint = this@FolderFragment.userVisibleHint
            }
            // The tag matches findDetailFragment's lookup, and Back pops the detail screen to show
            // this list again; if the fragment is detached, no transaction is made.
            fragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, fragment, "FolderDetailFragment")
                addToBackStack("FolderDetailFragment")
                commit()
            }
        }
    }

    override fun getListType(): Int {
        return 65543
    }

    /**
     * Null when the fragment is detached or no detail screen is shown.
     */
    private fun findDetailFragment() = fragmentManager?.findFragmentByTag("FolderDetailFragment")

    override fun getKeyword(): String {
        // The same column is used as the adapter's keyword column, so item keywords are folder
        // bucket ids.
        return "bucket_id"
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // activity!! throws if the layout manager is requested while detached.
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun createQueryArgs(listType: Int): QueryArgs {
        return SoundPickerFolderQueryArgs(context, true).apply {
            // The folder default sort order, with LOCALIZED_NATURAL collation appended.
            orderBy = MediaContents.Folders.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED_NATURAL"
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        initScreenIdHelper("506", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only the fragment visible to the user builds the picker menu, so hidden pages add no
        // items.
        if (!userVisibleHint) return

        optionsMenu = PickerMenuGroup(this, R.menu.single_item_picker_kt)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnItemClickListener(itemClickListener)
        setIndexViewable(IndexViewableImpl(), false)

        getRecyclerView().apply {
            addItemDecoration(ListItemDecoration(this@FolderFragment,
                    ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_album,
                            insetEndResId = R.dimen.list_divider_inset_winset)))
            addItemDecoration(RoundItemDecoration(this@FolderFragment.context!!).apply {
                roundHelper.setRoundCorners(15)
            })
        }

        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_folders, R.string.no_item_guide))
        // The list stays hidden until the loader delivers data; the loader is started last, after
        // the listener, decorations and empty view are in place.
        setListShown(false)
        initListLoader(listType)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible

        // The open detail fragment follows the same menu visibility as this list.
        findDetailFragment()?.setMenuVisibility(menuVisible)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The tag lookup needs the fragment to be added, and the hint can be set before it is
        // attached.
        if (isAdded) {
            findDetailFragment()?.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun onCreateAdapter(): FolderAdapter {
        // Line one shows the folder name, line two its path, and the thumbnail is album art keyed
        // by album_id.
        return FolderAdapter.Builder(this).apply {
            setText1Col("bucket_display_name")
            setText2Col("_data")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setKeywordCol(keyword)
            setWinsetUiEnabled(true)
            setPrivateIconEnabled(true)
        }.build()
    }

    /**
     * The index uses the folder default sort column; the compare rule is 1 when framework natural
     * sort is supported, otherwise 0.
     */
    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getColumnName(): String {
            return MediaContents.Folders.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int {
            if (DefaultFeatures.SUPPORT_FW_NATURAL_SORT) {
                return 1
            }

            return 0
        }
    }
}
