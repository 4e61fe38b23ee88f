/*
 * Tells whether an external media-store audio item is flagged private, by building its content Uri
 * from the id and reading the MediaInfo flag.
 */
package com.samsung.android.app.musiclibrary.ui.privatemode;

import android.content.ContentUris;
import android.content.Context;
import android.provider.MediaStore;

import com.samsung.android.app.musiclibrary.ui.util.DefaultMediaDbUtils;

public class DefaultPrivateUtils {

    public static boolean isPrivateModeItem(Context context, long id) {
        // An id of -1 answers false without a lookup; a null MediaInfo also gives false.
        if (id == -1) {
            return false;
        }

        DefaultMediaDbUtils.MediaInfo info = DefaultMediaDbUtils.getMediaInfo(context,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id));

        if (info != null) {
            return info.isPrivate;
        }
        return false;
    }
}
