/*
 * Reads one audio row from a media uri into a plain MediaInfo holder and applies fallbacks while
 * doing so. The columns requested depend on whether private mode is supported. A missing title
 * falls back to the file name, album and artist go through the unknown-string translation, and
 * sound quality is packed only when high-resolution audio is enabled. The query goes through
 * ContentResolverWrapper, so a refused or failed query gives a null cursor and a null result.
 * getFileName is the helper used for the title fallback.
 */
package com.samsung.android.app.musiclibrary.ui.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio;
import android.util.Log;

import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.feature.DefaultFeatures;

/**
 * It has a few DB utilities to be used for the default features.
 *
 */
public class DefaultMediaDbUtils {

    /**
     * This is a mutable holder. getMediaInfo fills only some of its fields, and the rest keep
     * their defaults of 0, null or false.
     */
    public static class MediaInfo {
        public Uri uri;

        public long id;

        public String title;

        public String album;

        public String albumArt;

        public long albumId;

        public String artist;

        public long artistId;

        public long duration;

        public String mimeType;

        public String filePath;

        public String genre;

        public boolean isPrivate = false;

        public long soundQualityData;

        public long fileSize;

        public String extension;

        public long direction;

        public long deviceId;

        public int cpAttrs;

        public String seed;

        public long listPosition;

        public long listCount;

        public String dmsName;

        public String dmsId;

        @Override
        public String toString() {
            // The string starts with Object's default class name and hash. Sound quality, sampling
            // rate and bit depth are all decoded from the single packed soundQualityData value.
            final StringBuilder sb = new StringBuilder(super.toString())
                    .append('\n')
                    .append("audioId : ").append(this.id).append(' ')
                    .append("title : ").append(this.title).append(' ')
                    .append("artist : ").append(artist).append(' ')
                    .append("artisId : ").append(artistId)
                    .append("album : ").append(album).append(' ')
                    .append("albumId : ").append(albumId).append(' ')
                    .append("isPrivate : ").append(isPrivate).append(' ')
                    .append("soundQuality : ").append(SoundQualityUtils.getSoundQuality(soundQualityData)).append(' ')
                    .append("samplingRate : ").append(SoundQualityUtils.getSamplingRate(soundQualityData)).append(' ')
                    .append("bitDepth : ").append(SoundQualityUtils.getBitDepth(soundQualityData)).append(' ')
                    .append("filePath : ").append(this.filePath);
            return sb.toString();
        }

    }

    /**
     * This clause drops rows whose title is the empty string. Under SQL comparison rules, rows
     * with a NULL title do not match either.
     */
    public static final String PICKER_SELECTION = Audio.Media.TITLE + " != ''";

    /**
     * The private mode column is requested only when private mode is supported. getMediaInfo reads
     * it with getColumnIndex, so its absence is handled there.
     */
    public static final String[] DEFAULT_MEDIA_INFO_COLS = DefaultFeatures.SUPPORT_FW_PRIVATE_MODE ? new String[] {
            Audio.Media.TITLE, Audio.Media.ALBUM, Audio.Media.ARTIST, Audio.Media.ALBUM_ID, Audio.Media.ARTIST_ID,
            Audio.Media.DURATION, Audio.Media.DATA, Audio.Media.MIME_TYPE, "genre_name",
            "bit_depth", "sampling_rate", "is_secretbox"
    } : new String[] {
            Audio.Media.TITLE, Audio.Media.ALBUM, Audio.Media.ARTIST, Audio.Media.ALBUM_ID, Audio.Media.ARTIST_ID,
            Audio.Media.DURATION, Audio.Media.DATA, Audio.Media.MIME_TYPE, "genre_name",
            "bit_depth", "sampling_rate"
    };

    /**
     * This strips the directory and the last extension. For "/music/a.b.mp3", the last slash is at
     * 6, so the name starts at 7 and is "a.b.mp3". The last dot is then at 3, which gives "a.b". A
     * trailing slash is kept, and a leading dot as in ".x" is not treated as an extension. A null
     * path throws NullPointerException.
     */
    public static String getFileName(String filePath) {
        int start = filePath.lastIndexOf('/');
        if (start >= 0 && ++start < filePath.length()) {
            filePath = filePath.substring(start);
        }
        // file extension is removed
        final int end = filePath.lastIndexOf('.');
        if (end > 0) {
            filePath = filePath.substring(0, end);
        }
        return filePath;
    }

    public static MediaInfo getMediaInfo(Context context, Uri uri) {
        Cursor cursor = null;
        MediaInfo info = null;
        try {
            // The whole uri is queried with no selection, and only the first row is read.
            cursor = ContentResolverWrapper.query(context, uri, DEFAULT_MEDIA_INFO_COLS, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    info = new MediaInfo();
                    info.uri = uri;

                    info.title = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.TITLE));
                    info.album = DefaultUiUtils.transUnknownString(context,
                            cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.ALBUM)));
                    info.artist = DefaultUiUtils.transUnknownString(context,
                            cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.ARTIST)));
                    // Ids are read with getLong, so values above the int range survive.
                    info.albumId = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.ALBUM_ID));
                    info.artistId = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.ARTIST_ID));
                    info.duration = cursor.getLong(cursor.getColumnIndexOrThrow(Audio.Media.DURATION));
                    info.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.MIME_TYPE));
                    info.filePath = cursor.getString(cursor.getColumnIndexOrThrow(Audio.Media.DATA));
                    // The title fallback must come after filePath is read, because getFileName
                    // works from the path.
                    if (info.title == null) {
                        info.title = getFileName(info.filePath);
                    }
                    info.genre = cursor.getString(cursor.getColumnIndexOrThrow("genre_name"));

                    // getColumnIndex returns -1 when the column was not requested, which gives
                    // false.
                    int columnIndex = cursor.getColumnIndex("is_secretbox");
                    if (columnIndex > -1) {
                        info.isPrivate = cursor.getInt(columnIndex) == 1;
                    } else {
                        info.isPrivate = false;
                    }

                    // When high-resolution audio is off, soundQualityData stays 0.
                    if (DefaultFeatures.SUPPORT_HIGH_RESOLUTION_AUDIO) {
                        info.soundQualityData = SoundQualityUtils.getSoundQualityData(
                                cursor.getInt(cursor.getColumnIndexOrThrow("sampling_rate")),
                                cursor.getInt(cursor.getColumnIndexOrThrow("bit_depth")),
                                info.mimeType);
                    }

                } else {
                    Log.d("SMUSIC-DefaultMediaDbUtils", "getAlbumInfo: cursor.moveToFirst() FAIL");
                }
            } else {
                Log.d("SMUSIC-DefaultMediaDbUtils", "getAlbumInfo: cursor==null");
            }
        } finally {
            // Being in finally, this closes the cursor even when getColumnIndexOrThrow throws for
            // a missing column. That exception still propagates after the log below.
            if (cursor != null) {
                cursor.close();
            }
            // This log also runs on the exception path, and it prints null values for a result
            // that was never built.
            iLog.d("DefaultMediaDbUtils", "getMediaInfo" +
                    " uri : " + (uri == null ? "null" : uri.toString()) +
                    " title : " + (info == null ? "null" : info.title) +
                    " album id : " + (info == null ? "null" : info.albumId));
        }
        return info;
    }
}
