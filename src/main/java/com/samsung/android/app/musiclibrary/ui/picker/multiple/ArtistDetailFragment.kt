/*
 * Shows the tracks of one artist, whose ID is passed to newInstance and stored in the arguments
 * under "key_artist_id". getKeyword turns that ID into a string, and createQueryArgs hands it to
 * the artist track query. While its view exists, the fragment is registered with the activity as a
 * back-press listener, so back pops this fragment manager's back stack. The hosting activity must
 * be a BackPressedObservable, or the casts throw.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.BackPressedObservable
import com.samsung.android.app.musiclibrary.OnBackPressedListener
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerArtistTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class ArtistDetailFragment : AbsMultipleItemPickerFragment<PickerAdapter>() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("514", null)
    }

    /**
     * Unregisters the listener added in onViewCreated before the view is torn down, so the
     * activity stops calling back into a fragment with no view.
     */
    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(backPressedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // These rows are single tracks, so select-all is enabled again on every resume.
        setSelectAllEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BackPressedObservable).addOnBackPressedListener(backPressedListener)

        // Copies the parent's visibility hint so that the detail starts in the same state as the
        // list it was opened from; parentFragment must be set, or the !! throws.
        userVisibleHint = parentFragment!!.userVisibleHint

        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_single_picker, insetEndResId = R.dimen.list_item_outer_space_end_thumbnail)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).also { deco: RoundItemDecoration -> deco.roundHelper.setRoundCorners(15) })
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))
        // The list starts hidden, and initListLoader runs last so the decorations and empty view
        // are in place before loading starts.
        setListShown(false)

        initListLoader(listType)
    }

    override fun onCreateAdapter(): PickerAdapter {
        return PickerAdapter.Builder(this).apply {
            setText1Col("title")
            setText2Col("artist")
            setPrivateIconEnabled(true)
            setWinsetUiEnabled(true)
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    override fun getListType(): Int = 1048579

    /**
     * Example: an artist ID of 7 gives the keyword "7"; the arguments set by newInstance must be
     * present, or the !! throws.
     */
    override fun getKeyword(): String = arguments!!.getLong("key_artist_id").toString()

    override fun createQueryArgs(position: Int): QueryArgs = SoundPickerArtistTrackQueryArgs(keyword)

    override fun createLayoutManager(): RecyclerView.LayoutManager = MusicLinearLayoutManager(activity!!.applicationContext)

    private val backPressedListener = object : OnBackPressedListener {
        // Returns true only when an entry was popped, which consumes the back press; with an empty
        // back stack or no fragment manager it returns false and leaves the press unhandled here.
        override fun onBackPressed(): Boolean {
            fragmentManager?.apply {
                if (backStackEntryCount > 0) {
                    popBackStack()
                    return true
                }
            }
            return false
        }
    }

    companion object {
        const val TAG = "ArtistDetailFragment"

        /**
         * Puts the artist ID into the arguments, where getKeyword reads it back for the query.
         */
        fun newInstance(artistId: Long): ArtistDetailFragment {
            return ArtistDetailFragment().apply {
                arguments = Bundle().also {
                    it.putLong("key_artist_id", artistId)
                }
            }
        }
    }
}
