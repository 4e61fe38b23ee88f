/*
 * Narrows the track query to one artist: artistId becomes the only selection argument through the
 * base constructor, which also supplies the tracks picker URI, while the columns, selection and
 * order are replaced here.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerArtistTrackQueryArgs extends SoundPickerTrackQueryArgs {

    public SoundPickerArtistTrackQueryArgs(String artistId) {
        super(artistId);

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("track");
        projectionList.add("title");
        projectionList.add("album_id");
        projectionList.add("album");
        projectionList.add("artist");
        projectionList.add("duration");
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
        projectionList.add("year_name");

        projection = projectionList.toArray(new String[projectionList.size()]);

        // Binds artist_id to artistId; there is no album filter, so the artist's tracks from all
        // albums are returned.
        selection = "title != '' AND is_music=1 AND artist_id=?";

        // Groups tracks by album name under localized collation, then by track number within each
        // album.
        orderBy = "album COLLATE LOCALIZED , track";
    }
}
