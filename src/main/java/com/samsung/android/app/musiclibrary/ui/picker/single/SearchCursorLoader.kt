/*
 * Loads search results for a single-item picker. A URI under the search fancy path is turned into
 * three picker queries, artists, albums and tracks, each requiring every keyword word to match.
 * The results are merged into one cursor whose extras list each group's order and row count, and
 * the cursor is wrapped to resolve columns by slot. For this, the loader's inherited query fields
 * are overwritten before each base query and restored at the end. Any other URI goes straight to
 * the base query.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.samsung.android.app.music.support.samsung.app.CscFeatureCompat
import com.samsung.android.app.musiclibrary.ui.contents.MusicCursorLoader
import com.samsung.android.app.musiclibrary.ui.database.CustomMergeCursor
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.feature.SystemPropertyFeatures
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents

internal class SearchCursorLoader(context: Context, queryArgs: QueryArgs) :
        MusicCursorLoader(context,
                queryArgs.uri,
                queryArgs.projection,
                queryArgs.selection,
                queryArgs.selectionArgs,
                queryArgs.orderBy) {

    companion object {
        private val searchFancyUri = Uri.parse("content://media/external/audio/search/fancy")
        /**
         * Evaluated once when the companion loads: pinyin columns are matched only when the CSC
         * feature is enabled and the country code equals CHINA, ignoring case.
         */
        private val pinyinSortSupported = CscFeatureCompat.getEnableStatus("CscFeature_Music_SupportPinyinSort") &&
                "CHINA".equals(SystemPropertyFeatures.COUNTRY_CODE, true)
        /**
         * Appended to a concatenated column expression so LIKE also sees pinyin text; ifnull keeps
         * a missing pinyin value from turning the whole concatenation NULL.
         */
        const val ARTIST_PINYIN_ADD = "||' '||ifnull(artist_pinyin, '')"
        const val ALBUM_PINYIN_ADD = "||' '||ifnull(artist_pinyin, '')||' '||ifnull(album_pinyin, '')"
        const val TRACK_PINYIN_ADD = "||' '||ifnull(artist_pinyin, '')||' '||ifnull(album_pinyin, '')||' '||ifnull(title_pinyin, '')"
    }

    override fun queryCursor(): Cursor? {
        if (this.uri.toString().startsWith(searchFancyUri.toString()).not()) return super.queryCursor()
        // The generated selections would replace a caller's selection, so one is rejected with a
        // null result.
        if (this.selection != null) {
            iLog.e(true, "SearchCursorLoader", "selection should be null for search fancy uri")
            return null
        }

        // Each group matches against its own text plus that of broader groups, so a track row
        // matches words found in its artist, album or title.
        var artistColumns = "(artist)"
        var albumColumns = "(artist||' '||album)"
        var trackColumns = "(artist||' '||album||' '||title)"

        if (pinyinSortSupported) {
            artistColumns += ARTIST_PINYIN_ADD
            albumColumns += ALBUM_PINYIN_ADD
            trackColumns += TRACK_PINYIN_ADD
        }

        // A trailing slash means no keyword. Otherwise the last path segment is tidied, e.g. "Foo
        // Bar " becomes "foo bar", giving the words foo and bar.
        val keyword = if (uri!!.path!!.endsWith("/")) "" else uri!!.lastPathSegment!!.replace("  ", " ").trim().lowercase(java.util.Locale.getDefault())
        // An empty keyword queries without any selection
        val keywordList = if (keyword.isNotEmpty()) keyword.split(" ".toRegex()) else emptyList()
        // Each word becomes %word% so it matches anywhere in the text; the one array serves all
        // three queries, since each selection has one placeholder per word in the same order.
        val keywordArray = mutableListOf<String>().apply {
            for (key in keywordList) {
                add("%$key%")
            }
        }.toTypedArray()

        // Words are joined with AND, so a row must contain every word; two words give "(artist)
        // LIKE ? ESCAPE '\' AND (artist) LIKE ? ESCAPE '\'".
        var artistSelection = StringBuilder()
        artistSelection.apply {
            for ((index, key) in keywordList.withIndex()) {
                if (index == 0) {
                    append(artistColumns).append(" LIKE ? ESCAPE '\\'")
                } else {
                    append(" AND ").append(artistColumns).append(" LIKE ? ESCAPE '\\'")
                }
            }
        }

        var albumSelection = StringBuilder()
        albumSelection.apply {
            for ((index, key) in keywordList.withIndex()) {
                if (index == 0) {
                    append(albumColumns).append(" LIKE ? ESCAPE '\\'")
                } else {
                    append(" AND ").append(albumColumns).append(" LIKE ? ESCAPE '\\'")
                }
            }
        }

        var trackSelection = StringBuilder()
        trackSelection.apply {
            for ((index, key) in keywordList.withIndex()) {
                if (index == 0) {
                    append(trackColumns).append(" LIKE ? ESCAPE '\\'")
                } else {
                    append(" AND ").append(trackColumns).append(" LIKE ? ESCAPE '\\'")
                }
            }
        }

        // Parallel lists, one entry per query that returned a cursor: group 1 is artists, 2
        // albums, 3 tracks; a null cursor leaves out its group entirely.
        val cursors = mutableListOf<Cursor>()
        val groupOrders = mutableListOf<Int>()
        val counts = mutableListOf<Int>()

        // The artist, album and track queries are run in turn by resetting the loader's query
        // fields and calling the base query each time; the search fields are put back afterwards,
        // so a reload runs the search again. All three projections have 8 columns in the same
        // slot order, which is what allows them to be merged.
        val searchUri = uri
        val searchProjection = projection
        val searchSelectionArgs = selectionArgs
        val searchSortOrder = sortOrder
        this.uri = MediaContents.Artists.PICKER_CONTENT_URI
        // Slot 1 holds the literal 'artist' as a row-type marker, and slots 6 and 7 carry album
        // and track counts.
        this.projection = arrayOf("_id", "'artist'", "artist", "album_id", "''", "''", "number_of_albums", "number_of_tracks")
        this.selection = if (keywordList.isEmpty()) null else artistSelection.toString()
        // Set only here; the album and track queries reuse these arguments.
        this.selectionArgs = keywordArray
        this.sortOrder = "artist COLLATE LOCALIZED "
        super.queryCursor()?.let {
            cursors.add(it)
            groupOrders.add(1)
            counts.add(it.count)
        }

        this.uri = MediaContents.Albums.PICKER_CONTENT_URI
        // For albums, slot 3 is the album's own _id, slot 4 its name and slot 6 its song count.
        this.projection = arrayOf("_id", "'album'", "artist", "_id", "album", "''", "numsongs", "''")
        this.selection = if (keywordList.isEmpty()) null else albumSelection.toString()
        this.sortOrder = "album COLLATE LOCALIZED "
        super.queryCursor()?.let {
            cursors.add(it)
            groupOrders.add(2)
            counts.add(it.count)
        }

        this.uri = MediaContents.Tracks.PICKER_CONTENT_URI
        // Track rows carry their real mime_type in slot 1 and their title in slot 5.
        this.projection = arrayOf("_id", "mime_type", "artist", "album_id", "album", "title", "''", "''")
        this.selection = if (keywordList.isEmpty()) null else trackSelection.toString()
        this.sortOrder = "title COLLATE LOCALIZED "
        super.queryCursor()?.let {
            cursors.add(it)
            groupOrders.add(3)
            counts.add(it.count)
        }

        this.uri = searchUri
        this.projection = searchProjection
        // Cleared rather than restored, which keeps the null-selection check at the top passing on
        // a reload.
        this.selection = null
        this.selectionArgs = searchSelectionArgs
        this.sortOrder = searchSortOrder

        // Rows come as all artists, then albums, then tracks; e.g. 2 artists, 0 albums and 5
        // tracks give group orders [1,2,3] and counts [2,0,5].
        val mergeCursor = CustomMergeCursor(*cursors.toTypedArray())
        mergeCursor.extras = Bundle().apply {
            putIntArray("index_grouporder", groupOrders.toIntArray())
            putIntArray("index_counts", counts.toIntArray())
        }

        // The merged columns take the names of the artist query's; the wrapper names them by slot.
        return SearchCursorWrapper(mergeCursor)
    }
}
