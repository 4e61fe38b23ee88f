/*
 * Lists every track for the single-item picker, with rows showing title and artist and a
 * play/pause icon on the thumbnail. newInstance puts the given audio id in the arguments under
 * "args_audio_id". getKeyword returns null, and the list is set up in onViewCreated before the
 * loader is started with listType.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.provider.BaseColumns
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

class AllTrackFragment : AbsSingleItemPickerFragment() {

    companion object {
        const val TAG: String = "AllTrackFragment"

        fun newInstance(audioId: Long): AllTrackFragment {
            return AllTrackFragment().apply {
                arguments = Bundle().apply {
                    putLong("args_audio_id", audioId)
                }
            }
        }
    }

    override fun getListType(): Int = 1114113

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.getApplicationContext())
    }

    override fun createQueryArgs(type: Int): QueryArgs {
        return SoundPickerAllTrackQueryArgs(true)
    }

    /**
     * No keyword: the query args are built without one, and the adapter sets no keyword column.
     */
    override fun getKeyword(): String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("501", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The index view uses the tracks' default sort order column, matching isIndexViewEnabled
        // in the adapter.
        setIndexViewable(IndexViewableImpl(), false)

        // The divider checker is given the adapter, read here after super.onViewCreated has run.
        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(-1,
                R.dimen.list_divider_inset_single_picker, -1,
                SingleItemPickerDividerChecker(adapter))))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply {
            roundHelper.setRoundCorners(15)
        })
        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))

        // The list starts hidden, and the loader starts only once the decorations and empty view
        // are configured.
        setListShown(false)
        initListLoader(listType)
    }

    /**
     * Each row carries its audio id from _ID. Its thumbnail is looked up by album_id against the
     * album art URI, so tracks of one album share the same art.
     */
    override fun onCreateAdapter(): SingleItemPickerAdapter {
        return SingleItemPickerAdapter.Builder(this).apply {
            setAudioIdCol(BaseColumns._ID)
            setText1Col("title")
            setText2Col("artist")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setWinsetUiEnabled(true)
            setThumbnailPlayPauseIconEnabled(true)
            setPrivateIconEnabled(true)
            setLayout(R.layout.music_ui_list_item_picker_single)
            isIndexViewEnabled = true
        }.build()
    }

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getColumnName(): String {
            return MediaContents.Tracks.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int {
            return 0
        }
    }
}
