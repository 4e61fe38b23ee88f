/*
 * Lists the tracks of one artist inside the single-item picker. newInstance stores the artist id
 * and audio id in the arguments, and getKeyword turns the artist id into the string that feeds the
 * track query. While the view exists, a listener registered with the host activity turns Back into
 * a pop of the fragment manager's back stack. That listener is removed again in onDestroyView.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.provider.BaseColumns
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

class ArtistDetailFragment : AbsSingleItemPickerFragment() {

    companion object {
        const val TAG: String = "ArtistDetailFragment"

        private const val KEY_ARTIST_ID = "key_artist_id"

        /**
         * The audio id uses the same "args_audio_id" key as AllTrackFragment.newInstance.
         */
        fun newInstance(artistId: Long, audioId: Long): ArtistDetailFragment {
            return ArtistDetailFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ARTIST_ID, artistId)
                    putLong("args_audio_id", audioId)
                }
            }
        }
    }

    /**
     * Consumes Back only when there is a back stack entry to pop. With no entries or no fragment
     * manager it returns false, leaving Back to the activity.
     */
    private val backPressedListener = object : OnBackPressedListener {
        override fun onBackPressed(): Boolean {
            fragmentManager?.run {
                if (backStackEntryCount > 0) {
                    popBackStack()
                    return true
                }
            }
            return false
        }
    }

    override fun getListType(): Int = 1048579

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun createQueryArgs(type: Int): QueryArgs {
        return SoundPickerArtistTrackQueryArgs(keyword)
    }

    /**
     * arguments!! throws if the fragment was made without arguments, and Bundle.getLong gives 0
     * for a missing key, so the keyword would be "0". Example: newInstance(7, 3) yields "7".
     */
    override fun getKeyword(): String? = arguments!!.getLong(KEY_ARTIST_ID).toString()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("505", null)
    }

    /**
     * Removes the listener registered in onViewCreated so it does not outlive the view. The cast
     * throws if the host activity is not a BackPressedObservable.
     */
    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(backPressedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BackPressedObservable).addOnBackPressedListener(backPressedListener)

        // Copies the parent fragment's hint when the view is created; parentFragment!! throws if
        // this fragment has no parent fragment.
        userVisibleHint = parentFragment!!.userVisibleHint

        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(-1,
                R.dimen.list_divider_inset_single_picker, R.dimen.list_item_outer_space_end_thumbnail,
                SingleItemPickerDividerChecker(adapter))))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply {
            roundHelper.setRoundCorners(15)
        })
        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))

        setListShown(false)
        initListLoader(listType)
    }

    /**
     * Rows show only the title column, with the audio id from _ID and art looked up by album_id.
     */
    override fun onCreateAdapter(): SingleItemPickerAdapter {
        return SingleItemPickerAdapter.Builder(this).apply {
            setText1Col("title")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setAudioIdCol(BaseColumns._ID)
            setWinsetUiEnabled(true)
            setThumbnailPlayPauseIconEnabled(true)
            setPrivateIconEnabled(true)
            setLayout(R.layout.music_ui_list_item_picker_single)
        }.build()
    }
}
