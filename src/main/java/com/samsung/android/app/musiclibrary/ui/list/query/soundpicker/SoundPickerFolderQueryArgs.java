/*
 * Builds the folder list query for the sound picker, choosing between an audio and a music folder
 * URI and renaming two root folders in the result. The display-name column is a CASE expression
 * with four placeholders, and getSelectionArgs supplies their values in the same order; with
 * selection null, the projection holds the only placeholders in the query.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

import android.content.Context;
import android.content.res.Resources;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

import java.util.ArrayList;
import java.util.List;

public class SoundPickerFolderQueryArgs extends QueryArgs {

    public SoundPickerFolderQueryArgs(Context context, boolean ignoreMusicDb) {

        if (ignoreMusicDb) {
            uri = MediaContents.Folders.PICKER_AUDIO_CONTENT_URI;
        } else {
            uri = MediaContents.Folders.PICKER_MUSIC_CONTENT_URI;
        }

        List<String> projectionList = new ArrayList<>();
        projectionList.add("_id");
        projectionList.add("bucket_id");
        // A folder whose bucket_id equals the device root bucket id is shown with the internal
        // storage label, one equal to the SD card root bucket id with the SD card label; any other
        // folder keeps its own bucket_display_name.
        projectionList.add(" CASE WHEN bucket_id=? THEN ?"
                + "      WHEN bucket_id=? THEN ?"
                + "      ELSE bucket_display_name END AS "
                + "bucket_display_name");
        projectionList.add("_data");
        projectionList.add("album_id");
        if (DefaultFeatures.SUPPORT_FW_PRIVATE_MODE) {
            projectionList.add("is_secretbox");
        } else {
            projectionList.add("0 AS is_secretbox");
        }
        if (CscFeatures.REGIONAL_CHN_PINYIN_ENABLED) {
            projectionList.add(MediaContents.Folders.DEFAULT_SORT_ORDER);
        }
        projection = projectionList.toArray(new String[projectionList.size()]);

        selection = null;

        selectionArgs = getSelectionArgs(context);

        orderBy = MediaContents.Folders.DEFAULT_SORT_ORDER + " COLLATE LOCALIZED ";
    }

    /**
     * Returns the four CASE values in placeholder order: device root bucket id, its label, SD card
     * root bucket id, its label. Reordering the array would pair ids with the wrong names.
     */
    public static String[] getSelectionArgs(Context context) {
        Resources resources = context.getResources();
        return new String[]{
                String.valueOf(DefaultUiUtils.getMyDeviceRootBucketId()),
                resources.getString(R.string.internal_storage_kt),
                String.valueOf(DefaultUiUtils.getSdCardRootBucketId(context)),
                resources.getString(R.string.sd_card)
        };
    }
}
