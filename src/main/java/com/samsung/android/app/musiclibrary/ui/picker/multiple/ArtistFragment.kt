/*
 * Shows a list of artists in the multiple item picker and, when a row is tapped, opens an
 * ArtistDetailFragment for that artist in place of the list. onViewCreated builds the list in
 * order: click listener, index, dividers, rounded corners and empty view, then it starts the
 * loader. The loader's rows come from the adapter made in onCreateAdapter, and its query from
 * createQueryArgs. The detail page goes on the back stack under the tag "ArtistDetailFragment",
 * and findDetailFragment looks it up by that same tag. Menu visibility and the user visible hint
 * are copied to the detail page when it is made and passed on whenever they change later, so both
 * pages agree.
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
import com.samsung.android.app.musiclibrary.ui.list.adapter.ArtistAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerArtistQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class ArtistFragment : AbsMultipleItemPickerFragment<ArtistAdapter>() {

    /**
     * A tap logs a screen event, then opens the detail page only if none exists under the tag yet,
     * so quick repeated taps cannot stack a second detail page.
     */
    private val itemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            SamsungAnalyticsManager.getInstance()
                .sendScreenEventLog(screenId, "6104")
            if (findDetailFragment() != null) {
                return
            }
            // The keyword comes from the "_id" column named by getKeyword, so it parses as a Long;
            // a null keyword throws at !!, and a non-numeric one throws NumberFormatException.
            val artistId = adapter.getItemKeyword(position)!!.toLong()
            // The new page starts with this list's current menu visibility and visible hint,
            // because later changes reach it only through the two overrides below.
            val fragment = ArtistDetailFragment.newInstance(artistId).apply {
                setMenuVisibility(this@ArtistFragment.menuVisible)
                setUserVisibleHint(this@ArtistFragment.userVisibleHint)
            }
            val tag = "ArtistDetailFragment"
            // replace takes this list out of the container, and addToBackStack with the same tag
            // lets back navigation bring it back; with no fragment manager nothing is opened.
            fragmentManager?.beginTransaction()?.run {
                replace(R.id.fragment_container, fragment, tag)
                addToBackStack(tag)
                commit()
            }
        }
    }

    /**
     * Holds the last value given to setMenuVisibility so a detail page made on a click can copy
     * it; it starts false.
     */
    private var menuVisible = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper(SCREEN_ID, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnItemClickListener(itemClickListener)
        // CHOICE_MODE_NONE is set on this list, which is used to open an artist rather than to pick
        // rows.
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
            R.string.no_artists,
            R.string.no_item_guide
        ))
        // The list stays hidden until the loader started on the next line delivers its data.
        setListShown(false)
        initListLoader(listType)

    }

    override fun getListType(): Int = 65539

    /**
     * Must use the same literal tag as the transaction in the click listener, or the duplicate
     * check and the forwarding in the overrides find nothing.
     */
    private fun findDetailFragment(): Fragment? {
        return fragmentManager?.findFragmentByTag("ArtistDetailFragment")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        // Keep the detail page shown on top of this list in sync
        findDetailFragment()?.setMenuVisibility(menuVisible)
    }

    /**
     * The detail page gets the hint, and select all is switched off, only while this fragment is
     * added; earlier calls reach only the base class.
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
     * Each row shows the artist name, album count and track count, keyed by the "_id" column, with
     * a thumbnail looked up by album_id under the album art URI.
     */
    override fun onCreateAdapter(): ArtistAdapter {
        return ArtistAdapter.Builder(this).apply {
            setText1Col("artist")
            setText2Col("number_of_albums")
            setText3Col("number_of_tracks")
            setKeywordCol(keyword)
            setWinsetUiEnabled(true)
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    override fun getKeyword(): String {
        return "_id"
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun createQueryArgs(loaderId: Int): QueryArgs {
        return SoundPickerArtistQueryArgs()
    }

    /**
     * The fast index reads the artists' default sort order column; getCompareRule returns 0 here,
     * while both folder lists return 1.
     */
    private class IndexViewableImpl internal constructor() : RecyclerViewFragment.IndexViewable {

        override fun getColumnName(): String {
            return MediaContents.Artists.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int = 0
    }

    companion object {
        private const val SCREEN_ID = "513"
    }
}
