/*
 * Wraps a cursor so the eight fixed column names resolve to slots 0 to 7 whatever the wrapped
 * cursor calls its columns. Any other name is looked up in the wrapped cursor.
 */
package com.samsung.android.app.musiclibrary.ui.picker.single

import android.database.Cursor
import android.database.CursorWrapper

/**
 *  Maps column names to the fixed column positions of the merged search cursor.
 */
class SearchCursorWrapper(cursor: Cursor) : CursorWrapper(cursor) {

    /**
     * The slot order must match the projections built in SearchCursorLoader; changing one requires
     * changing the other.
     */
    companion object {
        private const val COL_ID = 0
        private const val COL_MIME_TYPE = 1
        private const val COL_ARTIST = 2
        private const val COL_ALBUM_ID = 3
        private const val COL_ALBUM = 4
        private const val COL_TITLE = 5
        private const val COL_DATA1 = 6
        private const val COL_DATA2 = 7
    }

    /**
     * E.g. "title" gives 5 even though the merged cursor names its columns after the artist query.
     */
    override fun getColumnIndex(columnName: String?): Int {
        return when(columnName) {
            "_id" -> COL_ID
            "mime_type" -> COL_MIME_TYPE
            "artist" -> COL_ARTIST
            "album_id" -> COL_ALBUM_ID
            "album" -> COL_ALBUM
            "title" -> COL_TITLE
            "data1" -> COL_DATA1
            "data2" -> COL_DATA2
            else -> super.getColumnIndex(columnName)
        }
    }

    /**
     * Same mapping; only names outside the eight can throw, through the wrapped cursor.
     */
    override fun getColumnIndexOrThrow(columnName: String?): Int {
        return when(columnName) {
            "_id" -> COL_ID
            "mime_type" -> COL_MIME_TYPE
            "artist" -> COL_ARTIST
            "album_id" -> COL_ALBUM_ID
            "album" -> COL_ALBUM
            "title" -> COL_TITLE
            "data1" -> COL_DATA1
            "data2" -> COL_DATA2
            else -> super.getColumnIndexOrThrow(columnName)
        }
    }
}
