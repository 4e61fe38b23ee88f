/*
 * Builds a keyword search against the fancy search content URI, with the keyword as the last path
 * segment.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import android.net.Uri;

import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;

public class SoundPickerSearchQueryArgs extends QueryArgs {
    public SoundPickerSearchQueryArgs(String keyword) {

        Uri baseUri = Uri.parse("content://media/external/audio/search/fancy");
        // The keyword is percent-encoded so it stays one path segment; "love me" becomes
        // .../fancy/love%20me.
        uri = Uri.parse(baseUri + "/" + Uri.encode(keyword));

        projection = new String[]{
                "_id",
                "mime_type",
                "artist",
                "album_id",
                "album",
                "title",
                "data1",
                "data2",
        };

        selection = null;

        selectionArgs = new String[]{keyword};

        orderBy = "album COLLATE LOCALIZED , album_id, track";
    }
}
