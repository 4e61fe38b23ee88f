/*
 * Holds the default track query: tracks picker URI, all columns, titled music rows and collated
 * default sort order; subclasses call it first, then replace fields.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

public class SoundPickerTrackQueryArgs extends QueryArgs {

    public static final String DEFAULT_SELECTION = "title != '' AND is_music=1";

    public SoundPickerTrackQueryArgs(String selectionArg) {
        uri = MediaContents.Tracks.PICKER_CONTENT_URI;

        projection = null;

        selection = DEFAULT_SELECTION;

        // A non-null argument becomes the only selection argument, for subclasses whose selection
        // adds one placeholder.
        selectionArgs = (selectionArg == null) ? null : new String[]{selectionArg};

        orderBy = MediaContents.Tracks.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED ";
    }
}
