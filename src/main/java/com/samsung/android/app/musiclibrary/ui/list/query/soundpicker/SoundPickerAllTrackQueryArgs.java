/*
 * Lists tracks for the sound picker with no id filter: the base constructor is given null, so
 * there are no selection arguments, and the tracks picker URI and collated default sort order are
 * kept from it while the columns are replaced here.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerAllTrackQueryArgs extends SoundPickerTrackQueryArgs {

    public SoundPickerAllTrackQueryArgs(boolean hasTitle) {
        super(null);

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("title");
        projectionList.add("album_id");
        projectionList.add("artist");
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

        // Adds the same expression the inherited orderBy sorts by as a column.
        if (CscFeatures.REGIONAL_CHN_PINYIN_ENABLED) {
            projectionList.add(MediaContents.Tracks.DEFAULT_SORT_ORDER);
        }
        projection = projectionList.toArray(new String[projectionList.size()]);

        // Replacing the default selection drops its is_music=1 condition; when hasTitle is false,
        // the inherited "title != '' AND is_music=1" stays.
        if (hasTitle) {
            selection = "title != ''";
        }
    }
}
