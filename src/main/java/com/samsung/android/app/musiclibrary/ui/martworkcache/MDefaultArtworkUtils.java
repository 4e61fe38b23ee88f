/*
 * Shared constants for default artwork: the drawable resource id of the fallback cover and two
 * content URIs that artwork code can compare against.
 */
package com.samsung.android.app.musiclibrary.ui.martworkcache;

import android.net.Uri;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents;

public class MDefaultArtworkUtils {
    public static final int DEFAULT_ALBUM_ART = R.drawable.music_player_default_cover;
    public static final Uri DEFAULT_ARTWORK_URI = MediaContents.AlbumArt.CONTENT_URI;
    public static final Uri DLNA_ARTWORK_URI = Uri.parse("content://com.sec.android.app.music/dlna_album_art");
}
