/*
 * Builds the arguments for listing artists in the sound picker: id, name, album and track counts
 * and an album_id from the artists picker URI, for rows with a positive id, sorted by the artists
 * default sort order with localized collation.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerArtistQueryArgs extends QueryArgs {

    public SoundPickerArtistQueryArgs() {
        uri = MediaContents.Artists.PICKER_CONTENT_URI;

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("artist");
        projectionList.add("number_of_albums");
        projectionList.add("number_of_tracks");
        projectionList.add("album_id");
        // The pinyin build also returns that sort expression as a column.
        if (CscFeatures.REGIONAL_CHN_PINYIN_ENABLED) {
            projectionList.add(MediaContents.Artists.DEFAULT_SORT_ORDER);
        }
        projection = projectionList.toArray(new String[projectionList.size()]);

        selection = "_id>0";

        selectionArgs = null;

        orderBy = MediaContents.Artists.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED ";
    }
}
