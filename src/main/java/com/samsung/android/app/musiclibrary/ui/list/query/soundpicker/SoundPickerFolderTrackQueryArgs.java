/*
 * Lists the tracks inside one folder: bucketId goes through the base constructor as the only
 * selection argument, which also sets the tracks picker URI, and the columns, selection and folder
 * sort order are set here. Tracks are returned with their file display name rather than a title.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerFolderTrackQueryArgs extends SoundPickerTrackQueryArgs {
    public SoundPickerFolderTrackQueryArgs(String bucketId, boolean hasMusicPermission) {
        super(bucketId);

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("_display_name");
        projectionList.add("artist");
        projectionList.add("album_id");
        if (DefaultFeatures.SUPPORT_FW_PRIVATE_MODE) {
            projectionList.add("is_secretbox");
        } else {
            projectionList.add("0 AS is_secretbox");
        }

        if (DefaultFeatures.SUPPORT_HIGH_RESOLUTION_AUDIO) {
            projectionList.add("sampling_rate");
            projectionList.add("bit_depth");
            projectionList.add("mime_type");
        }
        if (CscFeatures.REGIONAL_CHN_PINYIN_ENABLED) {
            projectionList.add(MediaContents.Folders.Members.DEFAULT_SORT_ORDER);
        }
        projection = projectionList.toArray(new String[projectionList.size()]);

        // With music permission the is_music=1 filter is left out, so any titled audio in the
        // bucket is listed; false gives "title != '' AND is_music=1 AND bucket_id=?", and either
        // way the single placeholder takes bucketId.
        selection = (hasMusicPermission ? "title != ''" : "title != '' AND is_music=1")
                + " AND " + "bucket_id" + "=?";

        orderBy = MediaContents.SortOrderGroup.FOLDER;
    }
}
