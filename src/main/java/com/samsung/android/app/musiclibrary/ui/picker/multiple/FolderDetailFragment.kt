/*
 * Shows the tracks of one folder as a list the user can pick from; FolderFragment opens it with
 * that folder's bucket id. newInstance stores the id in the arguments under "key_bucket_id",
 * getKeyword reads it back, and createQueryArgs hands it to the track query. So the arguments must
 * be set before the view is created. While the view exists, backPressedListener is registered with
 * the activity, which must implement BackPressedObservable; it is added in onViewCreated and
 * removed in onDestroyView.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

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

class FolderDetailFragment : AbsMultipleItemPickerFragment<PickerAdapter>() {

    companion object {
        const val TAG = "FolderDetailFragment"
        private const val SCREEN_ID = "516"

        fun newInstance(bucketId: String): FolderDetailFragment {
            return FolderDetailFragment().apply {
                val args = Bundle()
                args.putString("key_bucket_id", bucketId)
                arguments = args
            }
        }
    }

    override fun getKeyword(): String? {
        // !! needs the arguments Bundle, which newInstance sets; if the id was never stored, the
        // result is null.
        return arguments!!.getString("key_bucket_id")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initScreenIdHelper(SCREEN_ID, null)
    }

    override fun onDestroyView() {
        (activity as BackPressedObservable).removeOnBackPressedListener(backPressedListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // FolderFragment turns select all off when it becomes visible, so this page turns it back
        // on every time it resumes.
        setSelectAllEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BackPressedObservable).addOnBackPressedListener(backPressedListener)

        // Copies the visible hint from the parent fragment; !! throws if this page has no parent.
        setUserVisibleHint((parentFragment)!!.userVisibleHint)
        setIndexViewable(IndexViewableImpl(), false)

        recyclerView.addItemDecoration(
            ListItemDecoration(
                this,
                ListItemDecoration.Divider(
                    insetStartResId = R.dimen.list_divider_inset_single_picker,
                    insetEndResId = R.dimen.list_item_outer_space_end_thumbnail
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
            R.string.no_tracks,
            R.string.no_item_guide
        ))
        setListShown(false)
        initListLoader(listType)
    }

    override fun getListType(): Int = 1048583

    override fun createQueryArgs(loaderId: Int): QueryArgs {
        // When the natural sort feature is on, the query orders by the folder members' default
        // sort column with LOCALIZED_NATURAL collation; otherwise the order from the query args is
        // kept.
        return SoundPickerFolderTrackQueryArgs(keyword, false).apply {
            if (DefaultFeatures.SUPPORT_FW_NATURAL_SORT) {
                orderBy = "${MediaContents.Folders.Members.DEFAULT_SORT_ORDER} COLLATE LOCALIZED_NATURAL"
            }
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    /**
     * Rows show display name and artist, with the private icon and album art thumbnail; unlike the
     * two list pages, no keyword column is set.
     */
    override fun onCreateAdapter(): PickerAdapter {
        return PickerAdapter.Builder(this).apply {
            setText1Col("_display_name")
            setText2Col("artist")
            setPrivateIconEnabled(true)
            setWinsetUiEnabled(true)
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        }.build()
    }

    /**
     * The index uses the same column that natural sorting orders by, with compare rule 1.
     */
    private class IndexViewableImpl internal constructor() : RecyclerViewFragment.IndexViewable {

        override fun getColumnName(): String {
            return MediaContents.Folders.Members.DEFAULT_SORT_ORDER
        }

        override fun getCompareRule(): Int = 1
    }

    // Back press returns to the folder list when this page is on the back stack
    private val backPressedListener = object : OnBackPressedListener {
        // Pops whatever entry is on top of the back stack and returns true to mark the press as
        // handled; with no manager or an empty stack it returns false so the press goes on to the
        // activity.
        override fun onBackPressed(): Boolean {
            val fm = fragmentManager
            if (fm != null && fm.backStackEntryCount > 0) {
                fm.popBackStack()
                return true
            }
            return false
        }
    }
}
