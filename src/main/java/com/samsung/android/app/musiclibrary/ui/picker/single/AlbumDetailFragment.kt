/*
 * Shows the tracks of one album for single-track picking, using the album id from its arguments as
 * the query keyword. newInstance stores that album id together with an optional preset audio id,
 * which the base class selects after loading. onViewCreated registers a back-press listener,
 * copies the parent's visibility, adds dividers and rounded corners, and only then starts the list
 * loader. The back-press listener is removed in onDestroyView and pops the fragment back stack
 * when it has entries.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.provider.MediaStore.Audio
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.musiclibrary.BackPressedObservable
import com.samsung.android.app.musiclibrary.OnBackPressedListener
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAlbumTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class AlbumDetailFragment : AbsSingleItemPickerFragment() {

    override fun createQueryArgs(listType: Int): QueryArgs {
        return SoundPickerAlbumTrackQueryArgs(keyword)
    }

    override fun getListType(): Int = 1048578
    /**
     * The album id is stored as a Long by newInstance and turned into a string here. The arguments
     * must already be set, or the !! throws.
     */
    override fun getKeyword(): String? = arguments!!.getLong("key_albumId").toString()

    override fun onCreateAdapter(): SingleItemPickerAdapter {
        // The audio id column comes from _ID; the base class compares it with the preset audio id
        // in onLoadFinished.
        return SingleItemPickerAdapter.Builder(this).apply {
            setText1Col(Audio.AudioColumns.TITLE)
            setText2Col(Audio.AudioColumns.ARTIST)
            setThumbnailKey(Audio.AudioColumns.ALBUM_ID, MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setThumbnailPlayPauseIconEnabled(true)
            audioIdCol = Audio.AudioColumns._ID
            setWinsetUiEnabled(true)
            setPrivateIconEnabled(true)

            setLayout(R.layout.music_ui_list_item_picker_single)
        }.build()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BackPressedObservable).addOnBackPressedListener(mOnBackPressedListener)

        // The parent's visibility is copied so that the base class's setUserVisibleHint handling
        // runs with the parent's state; this requires a parent fragment.
        userVisibleHint = parentFragment!!.userVisibleHint

        // The checker uses the adapter, so onCreateAdapter must already have produced it by this
        // point.
        val checker = SingleItemPickerDividerChecker(adapter)
        val divider = ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_single_picker, insetEndResId = R.dimen.list_item_outer_space_end_thumbnail, dividerChecker = checker)
        recyclerView.addItemDecoration(ListItemDecoration(this, divider))

        RoundItemDecoration(context!!).apply {
            roundHelper.setRoundCorners(15)
            recyclerView.addItemDecoration(this)
        }

        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))
        // The list stays hidden until loading completes. The loader starts last, after the
        // adapter, decorations and empty view are in place.
        setListShown(false)

        initListLoader(listType)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        initScreenIdHelper("503", null)
    }

    /**
     * Removes the listener added in onViewCreated, so each add is paired with exactly one remove.
     */
    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(mOnBackPressedListener)
        super.onDestroyView()
    }

    private val mOnBackPressedListener = object : OnBackPressedListener {
        override fun onBackPressed(): Boolean {
            val fm = fragmentManager
            // Returning true consumes the back press after popping; returning false leaves it to
            // the activity when the back stack is empty.
            if (fm != null && fm.backStackEntryCount > 0) {
                fm.popBackStack()
                return true
            }

            return false
        }
    }

    companion object {
        const val TAG = "AlbumDetailFragment"

        /**
         * Pass -1 as audioId when no track should be preselected; the base class skips matching
         * for that value.
         */
        fun newInstance(albumId: Long, audioId: Long): AlbumDetailFragment {
            val args = Bundle()
            args.putLong("key_albumId", albumId)
            args.putLong(ARGS_AUDIO_ID, audioId)
            val fragment = AlbumDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
