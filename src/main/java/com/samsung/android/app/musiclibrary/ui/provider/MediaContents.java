package com.samsung.android.app.musiclibrary.ui.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.samsung.android.app.music.support.SamsungSdk;
import com.samsung.android.app.musiclibrary.ui.feature.CscFeatures;
import com.samsung.android.app.musiclibrary.ui.util.ContentResolverWrapper;

import java.util.ArrayList;

/**
 * Contents for query to MediaProvider or MusicContentProvider
 */
public class MediaContents {

    public static final String UNKNOWN_STRING = "<unknown>";
    /**
     * Leading and trailing spaces let this be placed straight after a column name and before a
     * following clause or comma, as SortOrderGroup does.
     */
    public static final String LEXICOGRAPHICAL_ORDER = " COLLATE LOCALIZED ";
    public static final String NATURAL_LOCALIZED_ORDER = " COLLATE LOCALIZED_NATURAL";

    public static final String CONTENT_AUTHORITY = "content://com.sec.android.app.music";
    public static final String CONTENT_AUTHORITY_SLASH = CONTENT_AUTHORITY + "/";

    /**
     * The Tracks, Albums, Artists, AlbumArt and Folders picker URIs and the raw SQL URI for
     * database 2 are built on this base, not on the music provider authority.
     */
    public static final String MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH = "content://media/external/";
    public static final String MUSIC_PROVIDER_CONTENT_AUTHORITY_SLASH = CONTENT_AUTHORITY_SLASH;

    public static final String DELETE = "delete";

    public static final String PARAM_CP_ATTRS = "param_cp_attrs";
    public static final String PARAM_DELETE_BEFORE_INSERT = "delete_before_insert";
    public static final String PARAM_DELETE_WHERE = "delete_where";
    public static final String PARAM_GROUP_BY = "groupBy";
    public static final String PARAM_LIMIT = "limit";

    /**
     * Mirrors SQLite's default limit on terms in a compound SELECT, so callers can split large
     * UNION queries into batches no larger than this.
     */
    public static final int SQLITE_MAX_COMPOUND_SELECT = 500;

    /**
     * DELETE * FROM table WHERE _id IN (?, ?, ..., ?)
     */
    public static final int SQLITE_MAX_VARIABLE_NUMBER = 999;
    /**
     * 999 / 2 in integer arithmetic gives 499, which leaves room for a statement that binds each
     * id twice.
     */
    public static final int SQLITE_MAX_VARIABLE_NUMBER_DELETE = 499; // SQLITE_MAX_VARIABLE_NUMBER / 2;

    /**
     * Get the history list limitation value
     */
    public static final int PLAYED_LIST_LIMIT = 100;

    /**
     * Appends the parameter "groupBy" to the URI
     */
    public static Uri getGroupByAppendedUri(Uri uri, String groupBy) {

        // A null groupBy returns the same URI object unchanged, so callers can pass an optional
        // value without checking it first.
        if (groupBy == null) {
            return uri;
        }

        // appendQueryParameter adds a parameter and does not replace one, so calling this twice
        // yields two groupBy entries, and getQueryParameter reads back only the first.
        return uri.buildUpon().appendQueryParameter(PARAM_GROUP_BY, groupBy).build();
    }

    /**
     * Appends the parameter "limit" to the URI
     */
    public static Uri getLimitAppendedUri(Uri uri, String limit) {

        if (limit == null) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(PARAM_LIMIT, limit).build();
    }

    /**
     * Check the URI has parameter "limit"
     */
    public static boolean hasLimitParam(Uri uri) {
        // Only checks whether the parameter is present; the value is not parsed, so any string,
        // even one that is not a number, counts.
        return uri.getQueryParameter(PARAM_LIMIT) != null;
    }

    public static Uri getDeleteBeforeInsertUri(Uri uri) {
        return getDeleteBeforeInsertUri(uri, null);
    }

    /**
     * Adds delete_before_insert=delete and, when a where clause is given, delete_where carrying
     * that clause; the provider that reads these decides how they are applied.
     */
    public static Uri getDeleteBeforeInsertUri(Uri uri, String whereClause) {
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(PARAM_DELETE_BEFORE_INSERT, DELETE);
        if (whereClause != null) {
            builder.appendQueryParameter(PARAM_DELETE_WHERE, whereClause);
        }
        return builder.build();
    }

    /**
     * Interface for folder related columns. Has album_id.
     */
    public interface FolderBaseColumns {
        String BUCKET_ID = "bucket_id";
        String BUCKET_DISPLAY_NAME = "bucket_display_name";
        String BUCKET_DISPLAY_NAME_PINYIN = "bucket_display_name_pinyin";
        String NUMBER_OF_TRACKS = "number_of_tracks";

        String ALBUM_ID = "album_id";
    }

    /**
     * Converted folder columns.
     */
    public interface FolderColumns extends FolderBaseColumns {
        String DATA = MediaStore.Audio.AudioColumns.DATA;
        /**
         * Reuses the album column name max_date_added, so folder, artist and album rows sort by
         * date added with the same column name.
         */
        String DATE_ADDED = AlbumColumns.DATE_ADDED;
        String DUMMY_FOR_ALBUM_ID = "dummy";
        String IS_PRIVATE = "is_secretbox";
    }

    public interface ArtistColumns extends MediaStore.Audio.ArtistColumns {
        String ARTIST_ID = "artist_id";
        String ALBUM_ID = "album_id";
        String SOURCE_ARTIST_ID = AudioColumns.SOURCE_ARTIST_ID;
        String IS_MULTIPLE_ARTIST = "is_multple_artist";
        String ARTIST_CP_ATTRS = "artist_cp_attrs";
        String DUMMY_FOR_ALBUM_ID = "dummy";
        String DATE_ADDED = AlbumColumns.DATE_ADDED;
        String ARTIST_PINYIN = "artist_pinyin";
        String ARTIST_UNIQUE_KEY = "artist_unique_key";
    }

    public interface AlbumColumns extends MediaStore.Audio.AlbumColumns {

        String SOURCE_ALBUM_ID = AudioColumns.SOURCE_ALBUM_ID;
        String YEAR_NAME = "year_name";
        String DATE_ADDED = "max_date_added";

        String ALBUM_ARTIST = "album_artist";
        String MUSIC_ALBUM_ARTIST = AudioColumns.MUSIC_ALBUM_ARTIST;

        String ALBUM_CP_ATTRS = "album_cp_attrs";
        String ALBUM_PINYIN = "album_pinyin";
        String ALBUM_UNIQUE_KEY = "album_unique_key";
    }

    public interface AudioColumns extends MediaStore.Audio.AudioColumns {

        String SOURCE_ID = "source_id";
        String ALBUM_UNIQUE_KEY = AlbumColumns.ALBUM_UNIQUE_KEY;
        String MUSIC_ALBUM_ARTIST = "music_album_artist";

        String ALBUM_ARTIST = "album_artist";

        String LOCAL_TRACK_ID = "local_track_id";
        String RECENTLY_ADDED_REMOVE_FLAG = "recently_added_remove_flag";
        String SOURCE_ARTIST_ID = "source_artist_id";
        String SOURCE_ALBUM_ID = "source_album_id";
        String IS_FAVORITE = "is_favorite";
        String MOST_PLAYED = "most_played";
        String RECENTLY_PLAYED = "recently_played";
        String YEAR_NAME = "year_name";
        String EXPLICIT = "explicit";

        String SAMPLING_RATE = "sampling_rate";
        String BIT_DEPTH = "bit_depth";

        String DRM_TYPE = "drm_type";
        String IS_DRM = "is_drm";
        String VIRTUAL_ALBUM = "virtual_album";

        String VIRTUAL_ARTIST = "virtual_artist";
        String IS_CELEB = "is_celeb";

        String IS_PRIVATE = "is_secretbox";
        String TITLE_UNIQUE_KEY = "title_unique_key";
        String ARTIST_UNIQUE_KEY = ArtistColumns.ARTIST_UNIQUE_KEY;

        String GENRE_NAME = "genre_name";
        String TITLE_PINYIN = "title_pinyin";
        String DISPLAY_NAME_PINYIN = "_display_name_pinyin";
    }

    public interface CpAttrsColumns {
        String CP_ATTRS = "cp_attrs";
    }

    /**
     * Providing Tracks table uri.
     */
    public static final class Tracks implements AudioColumns, CpAttrsColumns {

        public static final Uri MEDIA_PROVIDER_CONTENT_URI =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media");

        public static final Uri CONTENT_URI =
                Uri.parse(MUSIC_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media");

        public static final Uri PICKER_CONTENT_URI = Tracks.MEDIA_PROVIDER_CONTENT_URI;

        public static Uri getSelectedContentUri(String folderId) {
            return Uri.parse(MUSIC_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/selected/" + folderId);
        }

        /**
         * Read once when the class loads: with CscFeatures.REGIONAL_CHN_PINYIN_ENABLED set, tracks
         * sort by title_pinyin, otherwise by title.
         */
        public static final String DEFAULT_SORT_ORDER =
                CscFeatures.REGIONAL_CHN_PINYIN_ENABLED
                        ? AudioColumns.TITLE_PINYIN : AudioColumns.TITLE;
        private static final String DUMMY_DATA_PREFIX = "dummy_data_";

        /**
         * Builds a SQL expression, not a value: for "_data" it returns 'dummy_data_'||_data, which
         * yields the same text that makeDummyDataValue produces in Java, so the two can be
         * compared.
         */
        public static String getDummyDataExpression(String Column) {
            return "'" + DUMMY_DATA_PREFIX + "'||" + Column;
        }

        public static String makeDummyDataValue(String value) {
            return DUMMY_DATA_PREFIX + value;
        }

        public static String getUniqueKeyExpression(String title,
                                                    String artist, int cpAttr) {
            // title and artist are inserted as raw SQL column expressions, not quoted literals;
            // for ("title", "artist", 1) this gives 'si:'||title||'_md:'||artist||'_ca:'||1.
            return "'si:'||" + title
                    + "||'_md:'||" + artist
                    + "||'_ca:'||" + cpAttr;
        }
    }

    /**
     * Providing Albums table uri.
     */
    public static final class Albums implements android.provider.BaseColumns, AlbumColumns {
        public static final Uri CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/music_albums");

        private static final Uri albumsMediaUri =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/music_albums");
        /**
         * Pickers read albums from MediaProvider directly, while CONTENT_URI sends the same path
         * to the music provider.
         */
        public static final Uri PICKER_CONTENT_URI = Albums.albumsMediaUri;

        public static final Uri BASE_ALBUM_CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/base_albums");

        public static final String DEFAULT_SORT_ORDER =
                CscFeatures.REGIONAL_CHN_PINYIN_ENABLED
                        ? ALBUM_PINYIN : ALBUM;
    }

    /**
     * Providing Artists table uri.
     */
    public static final class Artists implements android.provider.BaseColumns, ArtistColumns {
        public static final Uri CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/music_artists_album_id");

        private static final Uri artistsMediaUri =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/music_artists_album_id");
        public static final Uri PICKER_CONTENT_URI = Artists.artistsMediaUri;

        public static final Uri BASE_ARTIST_CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/base_artists");

        public static final String DEFAULT_SORT_ORDER =
                CscFeatures.REGIONAL_CHN_PINYIN_ENABLED
                        ? ARTIST_PINYIN : ARTIST;

        /**
         * The annotation only silences a lint warning that the string looks like a path; the value
         * is a plain prefix.
         */
        @SuppressWarnings("HardcodedFileSeparator")
        public static final String MULTIPLE_ARTISTS_PREFIX = "multiple_artists_";
        public static final String ARTIST_DELIM = "::";

        /**
         * The matching with the multiple artists is performed with the source artist id to get
         * the current artist id of the track. Thus, get the current artist set
         * mapped from the source artist set of multiple artists.
         */
        public static ContentValues[] getMultipleArtists(Context context,
                                                         long artistId) {
            // Both queries go to the base artists URI: the first finds the stored source id list
            // of the chosen artist, and the second maps each source id back to its current artist
            // rows.
            Uri artistUri = BASE_ARTIST_CONTENT_URI;
            String sourceArtistIdsValue;
            // Select source artist ids of the selected multiple artist
            try (Cursor selectedArtist = ContentResolverWrapper.query(context,
                    artistUri,
                    new String[]{ArtistColumns.SOURCE_ARTIST_ID},
                    ArtistColumns.ARTIST_ID + "=" + artistId,
                    null,
                    null /* Default order */)) {
                // A null cursor or an artist id with no row returns null instead of an empty
                // array, so callers must handle both results.
                if (selectedArtist == null || !selectedArtist.moveToFirst()) {
                    return null;
                }
                sourceArtistIdsValue = selectedArtist.getString(0);
            }
            // The stored value holds source artist ids joined by "::"; for "12::34" the split
            // gives ["12", "34"], and these become the bind arguments of the IN clause below.
            String[] sourceArtistIds = sourceArtistIdsValue.split(ARTIST_DELIM);

            // Select current artists mapped from each source artist id set
            String[] projection = {ArtistColumns.ARTIST_ID,
                    ArtistColumns.ARTIST, ArtistColumns.SOURCE_ARTIST_ID,
                    ARTIST_CP_ATTRS
            };

            StringBuilder selectionSql = new StringBuilder();
            selectionSql.append(MediaContents.Tracks.SOURCE_ARTIST_ID).append(" IN (");
            // One "?" is added for each id, so the bind argument count always matches
            // sourceArtistIds; two ids build source_artist_id IN (?,?).
            for (int i = 0, length = sourceArtistIds.length; i < length; i++) {
                selectionSql.append("?").append(",");
            }
            // Removes the comma left after the last placeholder before the list is closed.
            selectionSql.deleteCharAt(selectionSql.length() - 1).append(")");

            ArrayList<ContentValues> multipleArtists = new ArrayList<>();
            try (Cursor c = ContentResolverWrapper.query(context,
                    artistUri,
                    projection,
                    selectionSql.toString(),
                    sourceArtistIds, null)) {
                // A null second cursor also returns null, while a cursor with no rows returns an
                // empty array.
                if (c == null) {
                    return null;
                }

                int idIdx = c.getColumnIndex(ArtistColumns.ARTIST_ID);
                int nameIdx = c.getColumnIndex(ArtistColumns.ARTIST);
                int sourceIdx = c.getColumnIndex(ArtistColumns.SOURCE_ARTIST_ID);
                int cpAttrsIdx = c.getColumnIndex(ARTIST_CP_ATTRS);

                // Each matched row becomes one ContentValues holding artist id, name, source id
                // string and cp attrs; a source id matched by more than one artist row yields more
                // than one entry.
                while (c.moveToNext()) {
                    ContentValues cv = new ContentValues();

                    long artist_id = c.getLong(idIdx);
                    String artistName = c.getString(nameIdx);
                    String sourceAllArtistIds = c.getString(sourceIdx);

                    cv.put(ArtistColumns.ARTIST_ID, artist_id);
                    cv.put(ArtistColumns.ARTIST, artistName);
                    cv.put(ArtistColumns.SOURCE_ARTIST_ID, sourceAllArtistIds);
                    cv.put(ARTIST_CP_ATTRS, c.getLong(cpAttrsIdx));
                    multipleArtists.add(cv);
                }
            }
            // Converts the list to an array in the order the cursor returned its rows, since no
            // sort order is passed to the query.
            return multipleArtists.toArray(new ContentValues[multipleArtists.size()]);
        }
    }

    /**
     * Uri related to album art table.
     */
    public static final class AlbumArt implements AlbumArtColumns {
        /**
         * These two strings appear to be the values stored in album_art_location, naming where an
         * album art row came from.
         */
        public static final String MUSIC_PROVIDER_LOCATION = "musicProvider";
        public static final String MEDIA_STORE_LOCATION = "mediaStore";

        public static Uri getContentUri() {
            return Uri.parse(MUSIC_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/albumart");
        }

        public static final Uri MEDIA_PROVIDER_CONTENT_URI =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/albumart");
        /**
         * Set from getContentUri, so it holds the same URI as a direct call to that method.
         */
        public static final Uri CONTENT_URI = getContentUri();
    }

    public interface AlbumArtColumns {
        String ALBUM_ID = "album_id";
        String DATA = "_data";
        String SOURCE_ALBUM_ID = "source_album_id";
        String ALBUM_ART_LOCATION = "album_art_location";
    }

    public interface SortOrderGroup {
        /**
         * Album members sort by track number first and then by the default title column, for
         * example "track, title COLLATE LOCALIZED ".
         */
        String ALBUM = "track, " + Tracks.DEFAULT_SORT_ORDER + LEXICOGRAPHICAL_ORDER;
        /**
         * Artist members sort by album name, then by track within each album.
         */
        String ARTIST = AlbumColumns.ALBUM + LEXICOGRAPHICAL_ORDER + ", track";
        String DATE_ADDED = AudioColumns.DATE_ADDED + " DESC";
        String GENRE = Tracks.DEFAULT_SORT_ORDER + LEXICOGRAPHICAL_ORDER;
        /**
         * Uses the folder member sort column, display name or its pinyin form, so folder contents
         * sort by file name rather than by title.
         */
        String FOLDER = Folders.Members.DEFAULT_SORT_ORDER + LEXICOGRAPHICAL_ORDER;
        String COMPOSER = Tracks.DEFAULT_SORT_ORDER + LEXICOGRAPHICAL_ORDER;
    }

    public static String buildFolderHideSelection(int hide) {
        // The spaces around the result let it be joined into a larger selection without adding
        // separators.
        return " folder_hide=" + hide + " ";
    }

    public static String buildCpAttrSelection(int attrs) {
        // Tests bits and not equality: with attrs 1 the result is (cp_attrs & 1), which SQLite
        // treats as true for any row whose cp_attrs has that bit set.
        return "(" + CpAttrsColumns.CP_ATTRS + " & " + attrs + ")";
    }

    /**
     * Matches exact values: (1, 2) gives (cp_attrs = 1 OR cp_attrs = 2), one value gives cp_attrs
     * = 1 with no parentheses, and no arguments give an empty string.
     */
    public static String getDefaultSelection(int... cpAttrsArray) {
        StringBuilder sb = new StringBuilder();
        int length = cpAttrsArray.length;
        if (length > 1) {
            sb.append("(");
        }
        for (int i = 0; i < length; i++) {
            sb.append(CpAttrsColumns.CP_ATTRS);
            sb.append(" = ");
            sb.append(cpAttrsArray[i]);
            if (i < length - 1) {
                sb.append(" OR ");
            }
        }
        if (length > 1) {
            sb.append(")");
        }
        return sb.toString();
    }

    public static boolean isInternalPath(String path) {
        if (path != null) {
            // A plain prefix test against the system root directory followed by /media; a null
            // path is never internal.
            return path.startsWith(internalMediaPath);
        }
        return false;
    }

    /**
     * Static fields initialize in textual order, but isInternalPath only reads this after class
     * initialization, so the later declaration is fine.
     */
    private static final String internalMediaPath =
            Environment.getRootDirectory() + "/media";

    public static boolean isPreInsertUri(Uri uri) {
        // True only when the pre_insert parameter has the exact value pre_insert; a missing
        // parameter or any other value gives false.
        return "pre_insert".equals(uri.getQueryParameter("pre_insert"));
    }

    public static final String SYNC_FLOW_KEY = "syncFlow";
    public static final String SYNC_FLOW_NO_ACTION = "no_action";

    public static Uri getLocalSyncUpUri(Uri uri) {
        // Tags the URI with syncFlow=no_action; isLocalSyncUpUri checks for exactly this pair.
        return uri.buildUpon().appendQueryParameter(SYNC_FLOW_KEY, SYNC_FLOW_NO_ACTION).build();
    }

    public static boolean isLocalSyncUpUri(Uri uri) {
        return SYNC_FLOW_NO_ACTION.equals(uri.getQueryParameter(SYNC_FLOW_KEY));
    }

    private static final String NOTIFY_KEY = "notifyChange";
    private static final String NOTIFY_DISABLE = "disable";

    public static Uri getNotifyDisabledUri(Uri uri) {
        // Adds notifyChange=disable; isNotifyDisabledUri returns true only for that exact value.
        return uri.buildUpon().appendQueryParameter(NOTIFY_KEY, NOTIFY_DISABLE).build();
    }

    public static boolean isNotifyDisabledUri(Uri uri) {
        return NOTIFY_DISABLE.equals(uri.getQueryParameter(NOTIFY_KEY));
    }

    public static int getCpAttrsFromUri(Uri uri) {
        String cpAttrs = uri.getQueryParameter(PARAM_CP_ATTRS);
        // Integer.parseInt throws NumberFormatException when param_cp_attrs is missing (null) or
        // not a decimal integer, so the URI must carry it.
        return Integer.parseInt(cpAttrs);
    }

    public static Uri getRawQueryAppendedUri(String sql) {
        // Database id 0 selects the music provider's raw SQL URI, the same one used for any id
        // other than 2.
        return getRawQueryAppendedUri(0, sql);
    }

    /**
     * On a SamsungSdk version below SDL_2103 that also runs below LOLLIPOP_MR1 the path is
     * raw_sql/main/; in every other case it is audio/media/raw_sql/.
     */
    private static final Uri mediaRawSqlUri = Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH
            + ((SamsungSdk.VERSION < SamsungSdk.VERSION_CODES.SDL_2103 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) ?
            "raw_sql/main/" : "audio/media/raw_sql/"));

    private static final Uri musicRawSqlUri = Uri
            .parse(MUSIC_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/raw_sql/");

    public static Uri getRawQueryAppendedUri(int dbId, String sql) {
        Uri uri;
        // 2 selects the external media database
        if (dbId == 2) {
            uri = mediaRawSqlUri;
        } else {
            uri = musicRawSqlUri;
        }
        // appendEncodedPath adds the SQL text as is, without percent encoding, so callers must
        // pass text that is already valid in a URI path.
        return uri.buildUpon().appendEncodedPath(sql).build();
    }

    public static final class Folders implements android.provider.BaseColumns, FolderColumns {
        private static final Uri musicFoldersMediaUri =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/music_folders");

        public static final Uri CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/music_folders");
        public static final Uri INFO_CONTENT_URI =
                Uri.parse(CONTENT_AUTHORITY_SLASH + "audio/media/music_folders_info");

        /**
         * This MediaProvider path differs from music_folders; the two are exposed as
         * PICKER_AUDIO_CONTENT_URI and PICKER_MUSIC_CONTENT_URI.
         */
        private static final Uri pickMusicFoldersMediaUri =
                Uri.parse(MEDIA_PROVIDER_CONTENT_AUTHORITY_SLASH + "audio/media/music_pick_folders");

        public static final Uri PICKER_MUSIC_CONTENT_URI = Folders.musicFoldersMediaUri;
        public static final Uri PICKER_AUDIO_CONTENT_URI = Folders.pickMusicFoldersMediaUri;

        public static final String DEFAULT_SORT_ORDER =
                CscFeatures.REGIONAL_CHN_PINYIN_ENABLED
                        ? BUCKET_DISPLAY_NAME_PINYIN : FolderColumns.BUCKET_DISPLAY_NAME;

        public static final String getBucketId(String displayName) {
            // Lowercases in the default locale before hashing, so names differing only in case
            // give the same id; a null name throws NullPointerException.
            displayName = displayName.toLowerCase();
            // String.hashCode can be negative, so the id can start with a minus sign.
            return String.valueOf(displayName.hashCode());
        }

        /**
         * Carries four placeholders, bound in order as first bucket id, its display name, second
         * bucket id, its display name; any other bucket keeps its stored name, and the alias keeps
         * the column name unchanged for callers.
         */
        public static final String CONVERTED_BUCKET_DISPLAY_NAME =
                " CASE "
                        + "WHEN bucket_id=?"
                        + " THEN ? "
                        + "     WHEN bucket_id=? "
                        + "THEN ? "
                        + "     ELSE "
                        + FolderColumns.BUCKET_DISPLAY_NAME
                        + " END AS " + FolderColumns.BUCKET_DISPLAY_NAME;

        public static final class Members implements AudioColumns {

            /**
             * With pinyin enabled, folder members sort by _display_name_pinyin, otherwise by the
             * MediaStore display name column.
             */
            public static final String DEFAULT_SORT_ORDER =
                    CscFeatures.REGIONAL_CHN_PINYIN_ENABLED
                            ? DISPLAY_NAME_PINYIN
                            : DISPLAY_NAME;
        }
    }

}
