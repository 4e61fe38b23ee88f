/*
 * Lists the tracks of one album, whose id is passed under "key_albumId", in the multi-select
 * picker. The id as a string is the keyword for SoundPickerAlbumTrackQueryArgs. While its view
 * exists, the fragment handles back presses by popping the fragment back stack. It copies its
 * parent's visibility hint so that the base class's deferred selection refresh starts in the right
 * state.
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
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAlbumTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class AlbumDetailFragment : AbsMultipleItemPickerFragment<PickerAdapter>() {

    companion object {
        const val TAG = "AlbumDetailFragment"

        /**
         * The album id travels in the arguments Bundle, so it survives the system recreating the
         * fragment.
         */
        fun newInstance(albumId: Long): AlbumDetailFragment {

            val fragment = AlbumDetailFragment()
            val args = Bundle()

            args.putLong("key_albumId", albumId)
            fragment.setArguments(args)

            return fragment
        }
    }

    /**
     * Throws if the fragment was created without arguments; a missing key reads as 0.
     */
    override fun getKeyword(): String = arguments!!.getLong("key_albumId").toString()

    private val backPressedListener = object: OnBackPressedListener {
        // Returns true only when an entry was popped, so the activity handles the press itself
        // when the stack is empty.
        override fun onBackPressed(): Boolean {
            val fragmentManager = fragmentManager
            if (fragmentManager != null && fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                return true
            }
            return false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("512", null)
    }

    override fun getListType() = 1048578

    /**
     * Rows show the title and artist columns; thumbnails are loaded from album art keyed by the
     * album_id column.
     */
    override fun onCreateAdapter(): PickerAdapter {
        val builder = PickerAdapter.Builder(this)
        builder.setText1Col("title")
        builder.setText2Col("artist")
        builder.setPrivateIconEnabled(true)
        builder.setWinsetUiEnabled(true)
        builder.setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        return builder.build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BackPressedObservable).addOnBackPressedListener(backPressedListener)
        // Without this, the base class would see the default hint and could keep a refresh pending
        // while the parent is on screen.
        setUserVisibleHint(parentFragment!!.userVisibleHint)
        recyclerView.addItemDecoration(ListItemDecoration(this,
                ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_single_picker,
                        insetEndResId = R.dimen.list_item_outer_space_end_thumbnail)))
        val roundItemDecoration = RoundItemDecoration(context!!)
        roundItemDecoration.roundHelper.setRoundCorners(15)
        recyclerView.addItemDecoration(roundItemDecoration)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))
        // The list stays hidden until the first load delivers data or the empty view.
        setListShown(false)
        initListLoader(listType)
    }

    override fun onResume() {
        super.onResume()
        // Select-all is re-enabled on each resume; if the last update found no valid items, the
        // view still stays disabled.
        setSelectAllEnabled(true)
    }

    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(backPressedListener)
        super.onDestroyView()
    }

    override fun createQueryArgs(type: Int): QueryArgs {
        return SoundPickerAlbumTrackQueryArgs(keyword)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The application context keeps the layout manager from holding the activity.
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }
}
