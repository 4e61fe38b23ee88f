/*
 * Narrows the track query to one album: the base constructor keeps the tracks picker URI and puts
 * albumId in as the only selection argument, and this constructor then replaces the columns, the
 * selection and the sort order.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerAlbumTrackQueryArgs extends SoundPickerTrackQueryArgs {
    public SoundPickerAlbumTrackQueryArgs(String albumId) {
        super(albumId);

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("track");
        projectionList.add("title");
        projectionList.add("artist");
        projectionList.add("duration");
        // Without framework private mode the column is still present, as a constant 0, so the
        // cursor has an is_secretbox column either way.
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
        projectionList.add("album_id");
        projectionList.add("album");
        projectionList.add("year_name");

        projection = projectionList.toArray(new String[projectionList.size()]);

        // Its single placeholder is bound to the albumId argument set by the base constructor.
        selection = "title != '' AND is_music=1 AND album_id=?";

        orderBy = MediaContents.SortOrderGroup.ALBUM;
    }
}
