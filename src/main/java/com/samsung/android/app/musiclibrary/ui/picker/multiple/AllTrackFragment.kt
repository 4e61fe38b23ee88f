/*
 * Lists all tracks in the picker, with a PickerAdapter that shows the title and artist columns and
 * loads album art by each row's album_id. On view creation it sets up the index, row decorations
 * and empty view, then starts the list loader for listType, which gets its query from
 * createQueryArgs. Unlike the album list, this list enables select-all whenever it becomes
 * visible, and it has no keyword because its query takes none.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAllTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class AllTrackFragment : AbsMultipleItemPickerFragment<PickerAdapter>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("510", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setIndexViewable(IndexViewableImpl(), false)

        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_single_picker)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).also { deco: RoundItemDecoration -> deco.roundHelper.setRoundCorners(15) })
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))
        // The list starts hidden, and initListLoader runs last so the decorations and empty view
        // are in place before loading starts.
        setListShown(false)

        initListLoader(listType)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Select-all changes only once the fragment is attached.
        if (isAdded) {
            if (isVisibleToUser) {
                // Tracks are checked one by one here, so select-all is offered each time this list
                // becomes visible.
                setSelectAllEnabled(true)
            }
        }
    }

    override fun onCreateAdapter(): PickerAdapter {
        return PickerAdapter.Builder(this).apply {
            setText1Col("title")
            setText2Col("artist")
            setPrivateIconEnabled(true)
            setWinsetUiEnabled(true)
            // Thumbnails are keyed by album_id, so tracks from the same album share one piece of
            // art.
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    override fun getListType(): Int = 1114113

    /**
     * The query args receive no keyword, which matches the null returned by getKeyword.
     */
    override fun createQueryArgs(position: Int): QueryArgs = SoundPickerAllTrackQueryArgs(false)

    override fun createLayoutManager(): RecyclerView.LayoutManager = MusicLinearLayoutManager(activity!!.applicationContext)

    override fun getKeyword(): String? = null

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getCompareRule(): Int = 0
        override fun getColumnName(): String = MediaContents.Tracks.DEFAULT_SORT_ORDER
    }
}
