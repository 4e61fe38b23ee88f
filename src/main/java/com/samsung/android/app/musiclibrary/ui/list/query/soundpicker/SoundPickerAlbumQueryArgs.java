/*
 * Builds the arguments for listing albums in the sound picker: the albums picker URI, each album's
 * id, name, artist and song count, all rows with a positive id, sorted by the albums default sort
 * order with localized collation.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerAlbumQueryArgs extends QueryArgs {

    public SoundPickerAlbumQueryArgs() {
        uri = MediaContents.Albums.PICKER_CONTENT_URI;

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("album");
        projectionList.add("artist");
        projectionList.add("numsongs");

        // With Chinese pinyin enabled, the sort-order expression is also returned as a column.
        if (CscFeatures.REGIONAL_CHN_PINYIN_ENABLED) {
            projectionList.add(MediaContents.Albums.DEFAULT_SORT_ORDER);
        }
        projection = projectionList.toArray(new String[projectionList.size()]);

        selection = "_id>0";

        selectionArgs = null;

        orderBy = MediaContents.Albums.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED ";
    }
}
