/*
 * Shows search results for the query typed into the search view and returns the picked row to the
 * calling activity. onViewCreated sets up the click listener, decorations and empty view before
 * starting the loader, whose query args read the current query text. A click sorts the row by the
 * adapter's matched mime type, logs an analytics event under the screen id set in onAttach, and
 * finishes the activity with the result in extras.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerSearchQueryArgs
import com.samsung.android.app.musiclibrary.ui.list.search.SearchableFragment
import com.samsung.android.app.musiclibrary.ui.picker.multiple.SearchFragment.SearchAdapter
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

class SearchFragment : SearchableFragment<SearchAdapter>() {

    companion object {

        private var verboseLogging = false
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Uses the application context; activity!! throws if the fragment is not attached when the
        // layout manager is created.
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    override fun getKeyword(): String? {
        return null
    }

    override fun getListType(): Int {
        return 1048612
    }

    override fun createQueryArgs(loaderId: Int): QueryArgs {
        // Builds the query from the search view's current text each time, so a reload picks up
        // whatever the user has typed.
        return SoundPickerSearchQueryArgs(searchView.getQueryText())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the screen id that the click listener later passes to the analytics event log.
        initScreenIdHelper("508", null)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // On legacy SDKs the base class builds the loader; the code below is used otherwise.
        if (SearchFragmentKt.isLegacySdk) {
            return super.onCreateLoader(id, args)
        }

        val queryArgs = createQueryArgs(id)
        if (verboseLogging) iLog.d("UiList", "$this onCreateLoader() id=$id, uri=${queryArgs.uri}, projection=${queryArgs.projection?.joinToString()}, selection=${queryArgs.selection}, selectionArgs=${queryArgs.selectionArgs?.joinToString()}, throttle=2000")
        return SearchCursorLoader(activity!!.applicationContext, queryArgs).apply {
            // Content changes reach the list at most once every 2000 ms, which limits reloads
            // while results keep changing.
            setUpdateThrottle(2000L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnItemClickListener(onItemClickListener)
        recyclerView.addItemDecoration(ListItemDecoration(this, ListItemDecoration.Divider(-1, R.dimen.list_divider_inset_album, R.dimen.list_divider_inset_winset)))
        recyclerView.addItemDecoration(RoundItemDecoration(context!!).apply {
            roundHelper.setRoundCorners(15)
        })

        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_results))
        setListShown(false)
        initListLoader(listType)
    }

    override fun onCreateAdapter(): SearchAdapter {
        return SearchAdapter.Builder(this).apply {
            // Audio ids come from the _id column, and thumbnails are keyed by each row's album_id
            // under the album art content URI.
            setAudioIdCol("_id")
            setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
            setGlobalSearchMode(true)
            setWinsetUiEnabled(true)
        }.build()
    }

    private val onItemClickListener = object : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, itemId: Long) {
            // Does nothing when the adapter has no cursor for the position. When the mime type
            // matches no branch, the defaults are kept: list type -1, null keyword and title,
            // audio id -1, and no analytics event.
            adapter.getCursor(position)?.let { cursor ->
                var listType = -1
                var keyword: String? = null
                var title: String? = null
                var id: Long = -1
                var eventId: String? = null

                when (adapter.getMatchedMimeType(cursor)) {
                    11 -> {
                        listType = 1048579
                        // For mime types 11 and 12 the keyword extra carries the row's _id, and
                        // the title carries its artist or album column.
                        keyword = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                        title = cursor.getString(cursor.getColumnIndex("artist"))
                        eventId = "6053"
                    }

                    12 -> {
                        listType = 1048578
                        keyword = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                        title = cursor.getString(cursor.getColumnIndex("album"))
                        eventId = "6054"
                    }

                    13 -> {
                        // Mime type 13 sends only the audio id, read through the adapter, and
                        // leaves keyword and title null.
                        id = adapter.getAudioId(position)
                        eventId = "6055"
                        listType = 1114113
                    }
                }

                // Logs an event only when a branch above matched.
                eventId?.run {
                    SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, this)
                }

                // With no attached activity nothing is returned; otherwise the caller receives
                // RESULT_OK with all four extras and this activity closes.
                activity?.let {
                    val intent = Intent().apply {
                        putExtra("extra_list_type", listType)
                        putExtra("extra_key_word", keyword)
                        putExtra("extra_title", title)
                        putExtra("extra_audio_id", id)
                    }
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }
            }
        }
    }
}
