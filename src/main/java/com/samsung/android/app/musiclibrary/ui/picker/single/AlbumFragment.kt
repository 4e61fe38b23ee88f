/*
 * Shows the album list of the single-item picker. Tapping a row swaps in an AlbumDetailFragment
 * for that album in the same container and pushes it on the back stack under the tag
 * "AlbumDetailFragment". Menu visibility and the user-visible hint are kept on this fragment. They
 * are also forwarded to the detail fragment, found by the same tag, so the child follows the
 * parent page.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.provider.BaseColumns
import android.view.Menu
import android.view.MenuInflater
import android.view.View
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
import com.samsung.android.app.musiclibrary.ui.menu.PickerMenuGroup
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class AlbumFragment : RecyclerViewFragment<AlbumAdapter>() {

    /**
     * Last value given to setMenuVisibility, kept so that a detail fragment created later in
     * onItemClick starts with the same menu visibility.
     */
    private var menuVisible: Boolean = false

    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(null, "6023")
            // Returns early when a detail fragment is already present, so a second tap cannot
            // stack another one on top.
            if (findDetailFragment() != null) {
                return
            }

            // The keyword comes from the column set by setKeywordCol, which is BaseColumns._ID. A
            // row whose _id is 42 gives "42", which becomes album id 42L. The !! throws on a null
            // keyword, and toLong throws on non-numeric text.
            val keyword: String = this@AlbumFragment.adapter.getItemKeyword(position)!!
            val detailFragment = AlbumDetailFragment.newInstance(keyword.toLong(), -1)
            // Visibility is copied before the transaction so the new fragment matches this page
            // from the start; later changes reach it through the overrides below.
            detailFragment.setMenuVisibility(menuVisible)
            detailFragment.setUserVisibleHint(userVisibleHint)
            // Nothing happens when fragmentManager is null. The tag must match findDetailFragment,
            // and the back stack entry lets Back return to this list.
            fragmentManager?.beginTransaction()?.apply {
                replace(R.id.fragment_container, detailFragment, "AlbumDetailFragment")
                addToBackStack("AlbumDetailFragment")
                commit()
            }
        }
    }

    override fun getListType(): Int = 65538

    override fun getKeyword(): String? = BaseColumns._ID

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.getApplicationContext())
    }

    override fun createQueryArgs(type: Int): QueryArgs {
        return SoundPickerAlbumQueryArgs()
    }

    /**
     * Looks the child up by the tag used in onItemClick. If the two strings diverge, the
     * double-tap guard and the visibility forwarding stop finding the child.
     */
    private fun findDetailFragment(): Fragment? {
        return fragmentManager?.findFragmentByTag("AlbumDetailFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("502", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When the page is not visible to the user, neither the picker menu group is created nor
        // super called, so a hidden page adds no menu items.
        if (!userVisibleHint) {
            return
        }
        optionsMenu = PickerMenuGroup(this, R.menu.single_item_picker_kt)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnItemClickListener(itemClickListener)
        setIndexViewable(IndexViewableImpl(), false)

        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(-1,
                R.dimen.list_divider_inset_album, R.dimen.list_divider_inset_winset)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply {
            roundHelper.setRoundCorners(15)
        })
        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_albums, R.string.no_item_guide))

        setListShown(false)
        initListLoader(listType)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        findDetailFragment()?.setMenuVisibility(menuVisible)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // The hint can be set before the fragment is added, when there is no fragment manager to
        // search, so it is forwarded only once added.
        if (isAdded) {
            findDetailFragment()?.setUserVisibleHint(isVisibleToUser)
        }
    }

    override fun onCreateAdapter(): AlbumAdapter {
        return AlbumAdapter.Builder(this).apply {
            setText1Col("album")
            setText2Col("artist")
            setThumbnailKey(BaseColumns._ID, MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setLayout(R.layout.music_ui_list_item_default)
            setWinsetUiEnabled(true)
            setKeywordCol(this@AlbumFragment.keyword!!)
        }.build()
    }

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getColumnName(): String {
            return MediaContents.Albums.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int {
            return 0
        }
    }
}
