/*
 * Looks up display metadata for an audio Uri by querying its content provider and filling a
 * SongInfo. The Uri prefix picks the case: external media-store audio Uris get a projection with
 * id, name, artist, path and music flag. Message part Uris read their title from the "cl" column
 * and re-decode it. Any other Uri reads only the display name. Four caught exception types give
 * null, a null or empty cursor gives a SongInfo with default fields, and the cursor is closed on
 * every path.
 */
package com.samsung.android.app.musiclibrary.ui.player.soundplayer;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

import java.io.UnsupportedEncodingException;

public final class SoundPlayerInfo {

    private static final String TAG = SoundPlayerInfo.class.getSimpleName();

    /**
     * Uri prefixes and schemes used to sort sources; getSongInfo uses only the external content
     * Uri and the three message part prefixes.
     */
    static public class SoundPlayerFileInfo {

        static public final String URI_LOCAL_CONTENTS = "file";
        static public final Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        static public final Uri INTERNAL_CONTENT_URI = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        static public final String URI_WEB_CONTENTS = "http";
        static public final String URI_MY_FILES_FILE_PROVIDER = "content://com.sec.android.app.myfiles.FileProvider/";

        static public final String MMS_URI = "content://mms/part/";
        static public final String SPAMMMS_URI = "content://spammms/spampart/";
        static public final String SECURITY_MAILBOX_URI = "content://security_mms/part/";
    }

    /**
     * Result holder; unset fields keep Java defaults (0 or null), so id, artist, path and isMusic
     * stay default unless the Uri is an external media-store one.
     */
    static public class SongInfo {

        public long id;
        public String title;
        public String artist;
        public String path;
        public int isMusic;
    }

    /**
     * A null intent sends the query through ContentResolverWrapper rather than the context's
     * resolver.
     */
    public static SongInfo getSongInfo(Context context, Uri uri) {
        return getSongInfo(context, null, uri);
    }

    public static SongInfo getSongInfo(Context context, Intent intent, Uri uri) {
        SongInfo songInfo = new SongInfo();
        Cursor cursor = null;
        String uriString = uri.toString();
        boolean bMMS = false;

        // Column that holds the title for message attachment parts.
        String cl_name = "cl";
        boolean bLocal = false;
        // Prefix match, so a single-item Uri such as the external audio Uri followed by /42 also
        // counts as local.
        if (uriString.startsWith(SoundPlayerFileInfo.EXTERNAL_CONTENT_URI.toString())) {
            bLocal = true;
        }
        if (uriString.startsWith(SoundPlayerFileInfo.MMS_URI) || uriString.startsWith(SoundPlayerFileInfo.SPAMMMS_URI) || uriString.startsWith(SoundPlayerFileInfo.SECURITY_MAILBOX_URI)) {
            bMMS = true;
        }

        // A null projection asks the provider for all of its columns, which non-local Uris rely on
        // to find their title column.
        String[] projection = null;

        if (bLocal) {
            projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.IS_MUSIC,
            };
        }

        try {
            // Only an intent that carries a read-permission grant routes the query through the
            // context's own resolver; every other case, including a null intent, uses the wrapper.
            if (intent != null && ((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0x0)) {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
            } else {
                cursor = ContentResolverWrapper.query(context, uri, projection, null, null, null);
            }

            if (cursor != null && cursor.moveToFirst()) {
                int title_column_index;
                if (bMMS) {
                    title_column_index = cursor.getColumnIndex(cl_name);
                } else {
                    title_column_index = cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
                }

                // A missing title column (index -1) leaves title null and skips the unknown-string
                // translation.
                if (title_column_index >= 0 && cursor.moveToFirst()) {
                    songInfo.title = cursor.getString(title_column_index);
                    if (bMMS && songInfo.title != null) {
                        try {
                            // Treats each char of the stored title as one ISO-8859-1 byte and
                            // decodes those bytes with the platform default charset; if ISO-8859-1
                            // were unsupported the title becomes null.
                            songInfo.title = new String(songInfo.title.getBytes("ISO-8859-1"));
                        } catch (UnsupportedEncodingException ex) {
                            Log.e(TAG, "getSongInfo() - UnsupportedEncodingException : " + ex.getMessage());
                            songInfo.title = null;
                        }
                    }

                    songInfo.title = DefaultUiUtils.transUnknownString(context, songInfo.title);
                }

                // Only local Uris requested these columns in the projection, so they are read only
                // in that case.
                if (bLocal) {
                    songInfo.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));

                    songInfo.artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
                    songInfo.artist = DefaultUiUtils.transUnknownString(context, songInfo.artist);

                    songInfo.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                    songInfo.isMusic = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC));
                }
            }
        } catch (java.lang.UnsupportedOperationException ex) {
            // Each of these four failures discards the partly filled result and returns null; any
            // other exception propagates to the caller.
            Log.e(TAG, "getSongInfo() - UnsupportedOperationException : " + ex.getMessage());
            songInfo = null;
        } catch (SecurityException ex) {
            Log.e(TAG, "getSongInfo() - SecurityException : " + ex.getMessage());
            songInfo = null;
        } catch (NullPointerException ex) {
            Log.e(TAG, "getSongInfo() - NullPointerException : if it is from provider, conforming the request is necessary : " + ex.getMessage());
            songInfo = null;
        } catch (IllegalArgumentException ex) {
            Log.e(TAG, "getSongInfo() - IllegalArgumentException : " + ex.getMessage());
            songInfo = null;
        }finally {
            // Runs on success and failure alike, so the cursor is closed whether or not a row was
            // read.
            if (cursor != null) {
                cursor.close();
            }
        }

        return songInfo;
    }

}
