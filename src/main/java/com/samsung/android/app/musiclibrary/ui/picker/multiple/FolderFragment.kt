/*
 * Lists media folders in the picker and, when a row is tapped, opens FolderDetailFragment for that
 * folder's bucket id. The detail page replaces the list in the same container and goes on the back
 * stack under FolderDetailFragment.TAG. findDetailFragment uses that tag to block a second detail
 * page and to pass on later changes. onViewCreated sets up the click listener, index, decorations
 * and empty view, then starts the loader, which uses the adapter and query args defined below.
 * menuVisible and the user visible hint are copied to a new detail page and passed on whenever
 * they change, so both pages agree on menus and visibility.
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
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.adapter.FolderAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerFolderQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class FolderFragment : AbsMultipleItemPickerFragment<FolderAdapter>() {

    /**
     * A tap logs a screen event, then returns early if a detail page is already in the manager;
     * this stops repeated taps from stacking pages.
     */
    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            SamsungAnalyticsManager.getInstance()
                .sendScreenEventLog(screenId, "6104")
            if (findDetailFragment() != null) {
                return
            }
            // The keyword is the row's "bucket_id" value, named by getKeyword, and is passed on as
            // a string unchanged; a null value throws at !!.
            val bucketId = adapter.getItemKeyword(position)!!
            // The page must start with this list's current state, because only later changes are
            // passed on by the overrides below.
            val fragment = FolderDetailFragment.newInstance(bucketId).apply {
                setMenuVisibility(this@FolderFragment.menuVisible)
                setUserVisibleHint(this@FolderFragment.userVisibleHint)
            }
            val tag = FolderDetailFragment.TAG
            // addToBackStack under the same tag lets a back press pop the detail page and show
            // this list again; with no fragment manager the tap opens nothing.
            fragmentManager?.beginTransaction()?.run {
                replace(R.id.fragment_container, fragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    /**
     * Holds the last value given to setMenuVisibility so a detail page made on a click can start
     * with it; it starts false.
     */
    private var menuVisible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper(SCREEN_ID, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnItemClickListener(itemClickListener)
        // Rows here open a folder instead of being checked, so no choice mode is set.
        setChoiceMode(AbsListView.CHOICE_MODE_NONE)
        setIndexViewable(IndexViewableImpl(), false)

        recyclerView.addItemDecoration(
            ListItemDecoration(
                this,
                ListItemDecoration.Divider(
                    insetStartResId = R.dimen.list_divider_inset_album,
                    insetEndResId = R.dimen.list_divider_inset_winset
                )
            )
        )
        recyclerView.addItemDecoration(
            RoundItemDecoration(context!!).apply {
                roundHelper.setRoundCorners(15)
            }
        )

        setEmptyViewCreator(DefaultEmptyViewCreator(
            this,
            R.string.no_folders,
            R.string.no_item_guide
        ))
        // The list stays hidden until the loader started on the next line delivers its data.
        setListShown(false)
        initListLoader(listType)

    }

    override fun getListType(): Int = 65543

    private fun findDetailFragment(): Fragment? {
        // Shares FolderDetailFragment.TAG with the transaction in the click listener, so both
        // always name the same page.
        return fragmentManager?.findFragmentByTag(FolderDetailFragment.TAG)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // Keep the detail page shown on top of this list in sync
        findDetailFragment()?.setMenuVisibility(menuVisible)
    }

    /**
     * Forwarding and turning off select all happen only once this fragment is added;
     * FolderDetailFragment turns select all back on when it resumes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) {
            findDetailFragment()?.setUserVisibleHint(isVisibleToUser)
            if (isVisibleToUser) {
                setSelectAllEnabled(false)
            }
        }
    }

    /**
     * Rows show the bucket display name and its _data path, keyed by "bucket_id", with the private
     * icon and an album art thumbnail.
     */
    override fun onCreateAdapter(): FolderAdapter {
        return FolderAdapter.Builder(this).apply {
            setText1Col("bucket_display_name")
            setText2Col("_data")
            setKeywordCol(keyword)
            setPrivateIconEnabled(true)
            setWinsetUiEnabled(true)
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    override fun getKeyword(): String {
        return "bucket_id"
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun createQueryArgs(loaderId: Int): QueryArgs {
        // When the natural sort feature is on, the query orders by the folders' default sort
        // column with LOCALIZED_NATURAL collation, and the index below uses that same column.
        return SoundPickerFolderQueryArgs(context, false).apply {
            if (DefaultFeatures.SUPPORT_FW_NATURAL_SORT) {
                orderBy = "${MediaContents.Folders.DEFAULT_SORT_ORDER} COLLATE LOCALIZED_NATURAL"
            }
        }
    }

    /**
     * The index reads the folders' default sort order column with compare rule 1, the same rule
     * FolderDetailFragment uses.
     */
    private class IndexViewableImpl internal constructor() : RecyclerViewFragment.IndexViewable {

        override fun getColumnName(): String {
            return MediaContents.Folders.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int = 1
    }

    companion object {
        private const val SCREEN_ID = "515"
    }
}
