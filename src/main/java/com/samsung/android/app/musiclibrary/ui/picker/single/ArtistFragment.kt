/*
 * Shows the artist list of a single-item picker and opens an artist's detail view when a row is
 * tapped. Rows come from SoundPickerArtistQueryArgs and are bound by an ArtistAdapter that shows
 * the artist name, album count and track count, with "_id" as the keyword column. A tap replaces
 * fragment_container with an ArtistDetailFragment tagged "ArtistDetailFragment" and puts it on the
 * back stack. The detail is always found again by that tag, so menu visibility and the
 * user-visible hint set on this fragment are forwarded to it, and copied into it when it is
 * created.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.adapter.ArtistAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerArtistQueryArgs
import com.samsung.android.app.musiclibrary.ui.menu.PickerMenuGroup
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class ArtistFragment : RecyclerViewFragment<ArtistAdapter>() {

    /**
     * Holds the last value passed to setMenuVisibility so that a detail fragment created later
     * starts with the same menu visibility.
     */
    private var menuVisible = false

    /**
     * The click listener reads this column back through getItemKeyword and parses it as a Long to
     * get the artist id.
     */
    override fun getKeyword(): String = "_id"

    override fun createQueryArgs(position: Int): QueryArgs = SoundPickerArtistQueryArgs()

    override fun createLayoutManager(): RecyclerView.LayoutManager = MusicLinearLayoutManager(activity!!.applicationContext)

    override fun getListType(): Int = 65539

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("504", null)
    }

    /**
     * When the fragment is not visible to the user, super is not called, so this fragment adds no
     * menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (userVisibleHint) {
            optionsMenu = PickerMenuGroup(this, R.menu.single_item_picker_kt)
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The configuration below all comes before initListLoader on the last line, which starts
        // loading while the list is hidden by setListShown(false).
        setOnItemClickListener(itemClickListener)
        setIndexViewable(IndexViewableImpl(), false)
        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_album, insetEndResId = R.dimen.list_divider_inset_winset)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply { roundHelper.setRoundCorners(15) })
        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_artists, R.string.no_item_guide))
        setListShown(false)
        initListLoader(listType)
    }

    override fun onCreateAdapter(): ArtistAdapter {
        return ArtistAdapter.Builder(this).run {
            // The three text columns map to the artist name, album count and track count;
            // thumbnails are looked up by album_id in the album art content URI.
            setText1Col("artist")
            setText2Col("number_of_albums")
            setText3Col("number_of_tracks")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setKeywordCol(keyword)
            setWinsetUiEnabled(true)
            build()
        }
    }

    /**
     * The value is stored as well as forwarded, because no detail fragment may exist yet.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        detailFragment?.setMenuVisibility(menuVisible)
    }

    /**
     * Forwarding happens only while attached; a detail created later takes the current hint in the
     * click listener instead.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded) {
            detailFragment?.userVisibleHint = isVisibleToUser
        }
    }

    /**
     * The lookup runs on every access instead of being cached, so it follows the current fragment
     * manager state; it is null when no detail fragment is present.
     */
    private val detailFragment
            get() = fragmentManager?.findFragmentByTag("ArtistDetailFragment")

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getColumnName() = MediaContents.Artists.DEFAULT_SORT_ORDER
        override fun getCompareRule() = 0
    }

    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(null, "6026")
            // A tap is ignored while a fragment tagged "ArtistDetailFragment" already exists, so a
            // second tap cannot stack another detail.
            if (detailFragment != null) {
                return
            }
            // The !! throws if the row has no keyword, and toLong throws if the keyword is not
            // numeric.
            val detailFragment = ArtistDetailFragment.newInstance(adapter.getItemKeyword(position)!!.toLong(), -1)
            detailFragment.setMenuVisibility(menuVisible)
            detailFragment.userVisibleHint = userVisibleHint
            // Replace plus addToBackStack lets a back-stack pop restore this list; if there is no
            // fragment manager, nothing happens.
            fragmentManager?.beginTransaction()?.run {
                replace(R.id.fragment_container, detailFragment, "ArtistDetailFragment")
                addToBackStack("ArtistDetailFragment")
                commit()
            }
        }
    }
}
