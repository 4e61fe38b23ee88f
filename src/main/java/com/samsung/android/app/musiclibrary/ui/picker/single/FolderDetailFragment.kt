/*
 * Lists the tracks of one folder in a single-item picker. newInstance stores a bucket id under
 * "key_bucket_id", and that id becomes the keyword passed to SoundPickerFolderTrackQueryArgs. From
 * onViewCreated until onDestroyView a back-pressed listener is registered with the host activity,
 * and it pops this fragment manager's back stack. The host activity must implement
 * BackPressedObservable, and the fragment must have a parent fragment, or the cast or the !!
 * throws.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.musiclibrary.BackPressedObservable
import com.samsung.android.app.musiclibrary.OnBackPressedListener
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerFolderTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class FolderDetailFragment : AbsSingleItemPickerFragment() {

    /**
     * The !! throws when arguments are null, for example when the fragment was not created through
     * newInstance; the result is null if the key is missing.
     */
    override fun getKeyword(): String? = arguments!!.getString("key_bucket_id")

    /**
     * With natural sort supported, the order becomes the folder-members default order plus COLLATE
     * LOCALIZED_NATURAL; otherwise the query args keep their own order.
     */
    override fun createQueryArgs(position: Int): QueryArgs = SoundPickerFolderTrackQueryArgs(keyword, true).apply {
        if (DefaultFeatures.SUPPORT_FW_NATURAL_SORT) {
            orderBy = MediaContents.Folders.Members.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED_NATURAL"
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager = MusicLinearLayoutManager(activity!!.applicationContext)

    override fun getListType(): Int = 1048583

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper("507", null)
    }

    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(backPressedListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BackPressedObservable).addOnBackPressedListener(backPressedListener)
        // The visibility hint is copied from the parent fragment, which the !! requires to exist.
        userVisibleHint = parentFragment!!.userVisibleHint
        setIndexViewable(IndexViewableImpl(), false)
        // The divider checker is given this fragment's adapter, so it can decide per row whether
        // to draw a divider.
        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(insetStartResId = R.dimen.list_divider_inset_single_picker, insetEndResId = R.dimen.list_item_outer_space_end_thumbnail, dividerChecker = SingleItemPickerDividerChecker(adapter))))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply { roundHelper.setRoundCorners(15) })
        setListSpaceTop(R.dimen.list_spacing_top)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_tracks, R.string.no_item_guide))
        setListShown(false)
        initListLoader(listType)
    }

    override fun onCreateAdapter(): SingleItemPickerAdapter {
        return SingleItemPickerAdapter.Builder(this).run {
            // Rows show the display name and artist, use "_id" as the audio id, and take their
            // thumbnails by album_id from the album art content URI.
            setText1Col("_display_name")
            setText2Col("artist")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setAudioIdCol("_id")
            setWinsetUiEnabled(true)
            setPrivateIconEnabled(true)
            setThumbnailPlayPauseIconEnabled(true)
            setLayout(R.layout.music_ui_list_item_picker_single)
            isIndexViewEnabled = true
            build()
        }
    }

    private val backPressedListener = object : OnBackPressedListener {

        override fun onBackPressed(): Boolean {
            // The event goes unhandled (false) when there is no fragment manager; for example,
            // with a count of 1 one entry is popped and true is returned, and with 0 false is
            // returned so the activity handles back.
            val cnt = fragmentManager?.backStackEntryCount ?: return false
            if (cnt > 0) {
                fragmentManager?.popBackStack()
                return true
            }
            return false
        }
    }

    private class IndexViewableImpl : RecyclerViewFragment.IndexViewable {
        override fun getColumnName() = MediaContents.Folders.Members.DEFAULT_SORT_ORDER
        override fun getCompareRule() = 1
    }

    companion object {
        const val TAG = "FolderDetailFragment"

        /**
         * The bucket id travels in the arguments Bundle, so getKeyword can read it again after the
         * fragment is recreated.
         */
        fun newInstance(bucketId: String) = FolderDetailFragment().apply {
            arguments = Bundle().apply {
                putString("key_bucket_id", bucketId)
            }
        }
    }
}
