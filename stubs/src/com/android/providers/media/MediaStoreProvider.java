// Stand-in for the device's media store (the provider under authority "media", not available under Robolectric):
// audio rows inserted through insert() live in SQLite, and the picker's URIs (tracks, albums, artists, folders,
// album art, fancy search) are answered by real queries over them. Register it in a test or at start with
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY).
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreProvider extends ContentProvider {

    public static final String AUTHORITY = MediaStore.AUTHORITY;

    private static final int EXTERNAL_MEDIA = 1;
    private static final int EXTERNAL_MEDIA_ID = 2;
    private static final int INTERNAL_MEDIA = 3;
    private static final int INTERNAL_MEDIA_ID = 4;
    private static final int MUSIC_ALBUMS = 5;
    private static final int MUSIC_ARTISTS = 6;
    private static final int MUSIC_FOLDERS = 7;
    private static final int PICK_FOLDERS = 8;
    private static final int SEARCH_FANCY = 9;
    private static final int ALBUM_ART = 10;
    private static final int ALBUM_ART_ID = 11;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "external/audio/media", EXTERNAL_MEDIA);
        MATCHER.addURI(AUTHORITY, "external/audio/media/#", EXTERNAL_MEDIA_ID);
        MATCHER.addURI(AUTHORITY, "external/audio/media/music_albums", MUSIC_ALBUMS);
        MATCHER.addURI(AUTHORITY, "external/audio/media/music_artists_album_id", MUSIC_ARTISTS);
        MATCHER.addURI(AUTHORITY, "external/audio/media/music_folders", MUSIC_FOLDERS);
        MATCHER.addURI(AUTHORITY, "external/audio/media/music_pick_folders", PICK_FOLDERS);
        MATCHER.addURI(AUTHORITY, "external/audio/search/fancy", SEARCH_FANCY);
        MATCHER.addURI(AUTHORITY, "external/audio/search/fancy/*", SEARCH_FANCY);
        MATCHER.addURI(AUTHORITY, "external/audio/albumart", ALBUM_ART);
        MATCHER.addURI(AUTHORITY, "external/audio/albumart/#", ALBUM_ART_ID);
        MATCHER.addURI(AUTHORITY, "internal/audio/media", INTERNAL_MEDIA);
        MATCHER.addURI(AUTHORITY, "internal/audio/media/#", INTERNAL_MEDIA_ID);
    }

    // Columns of a track row; the names are those the app's projections and selections use.
    private static final String AUDIO_COLUMNS = "("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "_data TEXT NOT NULL,"
            + "_display_name TEXT,"
            + "title TEXT,"
            + "mime_type TEXT,"
            + "duration INTEGER,"
            + "track INTEGER,"
            + "year_name TEXT,"
            + "genre_name TEXT,"
            + "artist TEXT,"
            + "artist_id INTEGER,"
            + "album TEXT,"
            + "album_id INTEGER,"
            + "bucket_id INTEGER,"
            + "bucket_display_name TEXT,"
            + "is_music INTEGER NOT NULL DEFAULT 1,"
            + "is_secretbox INTEGER NOT NULL DEFAULT 0,"
            + "sampling_rate INTEGER,"
            + "bit_depth INTEGER,"
            + "title_pinyin TEXT,"
            + "artist_pinyin TEXT,"
            + "album_pinyin TEXT,"
            + "_display_name_pinyin TEXT,"
            + "bucket_display_name_pinyin TEXT)";

    // Albums group by album name within a folder, artists by artist name; both ignore case. The
    // groups are views over the external tracks, so counts follow the rows.
    private static final String[] SCHEMA = {
            "CREATE TABLE audio " + AUDIO_COLUMNS,
            "CREATE TABLE internal_audio " + AUDIO_COLUMNS,
            "CREATE TABLE album_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " album TEXT NOT NULL COLLATE NOCASE, bucket_id INTEGER NOT NULL,"
                    + " UNIQUE (album, bucket_id))",
            "CREATE TABLE artist_keys (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " artist TEXT NOT NULL COLLATE NOCASE UNIQUE)",
            "CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT NOT NULL)",
            "CREATE VIEW music_albums AS SELECT album_id AS _id, album, MIN(artist) AS artist,"
                    + " COUNT(*) AS numsongs, MIN(album_pinyin) AS album_pinyin,"
                    + " MIN(artist_pinyin) AS artist_pinyin"
                    + " FROM audio WHERE is_music=1 GROUP BY album_id",
            "CREATE VIEW music_artists_album_id AS SELECT artist_id AS _id, artist,"
                    + " COUNT(DISTINCT album_id) AS number_of_albums, COUNT(*) AS number_of_tracks,"
                    + " MAX(album_id) AS album_id, MIN(artist_pinyin) AS artist_pinyin"
                    + " FROM audio WHERE is_music=1 GROUP BY artist_id",
            "CREATE VIEW music_folders AS " + folderSelect("WHERE is_music=1 "),
            "CREATE VIEW music_pick_folders AS " + folderSelect(""),
            // One row per artist, album and music track, with the text a keyword must match.
            "CREATE VIEW search AS"
                    + " SELECT _id, 'artist' AS mime_type, artist, album_id, '' AS album, '' AS title,"
                    + " number_of_albums AS data1, number_of_tracks AS data2, NULL AS track,"
                    + " artist AS match_text FROM music_artists_album_id"
                    + " UNION ALL SELECT _id, 'album', artist, _id, album, '', numsongs, '', NULL,"
                    + " artist||' '||album FROM music_albums"
                    + " UNION ALL SELECT _id, mime_type, artist, album_id, album, title, '', '', track,"
                    + " artist||' '||album||' '||title FROM audio WHERE is_music=1",
    };

    // A folder row stands for its tracks: their count, one track's path (the list shows its
    // directory) and one album (for the folder's art).
    private static String folderSelect(String where) {
        return "SELECT MIN(_id) AS _id, bucket_id, bucket_display_name, MAX(_data) AS _data,"
                + " MAX(album_id) AS album_id, MIN(is_secretbox) AS is_secretbox,"
                + " COUNT(*) AS number_of_tracks,"
                + " MIN(bucket_display_name_pinyin) AS bucket_display_name_pinyin"
                + " FROM audio " + where + "GROUP BY bucket_id";
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // In memory: each provider instance (each test) starts empty.
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder, CancellationSignal signal) {
        int match = MATCHER.match(uri);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        switch (match) {
            case EXTERNAL_MEDIA:
            case EXTERNAL_MEDIA_ID:
            case INTERNAL_MEDIA:
            case INTERNAL_MEDIA_ID:
                qb.setTables(audioTable(match));
                if (match == EXTERNAL_MEDIA_ID || match == INTERNAL_MEDIA_ID) {
                    selection = and("_id=?", selection);
                    selectionArgs = prepend(uri.getLastPathSegment(), selectionArgs);
                }
                break;
            case MUSIC_ALBUMS:
                qb.setTables("music_albums");
                break;
            case MUSIC_ARTISTS:
                qb.setTables("music_artists_album_id");
                break;
            case MUSIC_FOLDERS:
                qb.setTables("music_folders");
                break;
            case PICK_FOLDERS:
                qb.setTables("music_pick_folders");
                break;
            case SEARCH_FANCY:
                qb.setTables("search");
                // Every word of the last path segment must occur in the row's text. The caller's
                // arguments only count together with a selection of its own.
                String[] words = searchWords(uri);
                StringBuilder where = new StringBuilder();
                for (int i = 0; i < words.length; i++) {
                    if (i > 0) {
                        where.append(" AND ");
                    }
                    where.append("match_text LIKE ? ESCAPE '\\'");
                    words[i] = "%" + words[i].replace("\\", "\\\\").replace("%", "\\%")
                            .replace("_", "\\_") + "%";
                }
                if (selection == null) {
                    selectionArgs = null;
                }
                selection = and(where.length() == 0 ? null : where.toString(), selection);
                selectionArgs = concat(words, selectionArgs);
                break;
            case ALBUM_ART:
                qb.setTables("album_art");
                break;
            case ALBUM_ART_ID:
                qb.setTables("album_art");
                selection = and("album_id=?", selection);
                selectionArgs = prepend(uri.getLastPathSegment(), selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Unknown URI: " + uri);
        }
        Cursor c = qb.query(helper.getReadableDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder(sortOrder), uri.getQueryParameter("limit"), signal);
        // Any change in the volume reaches the cursor (notifications go to the changed row's URI).
        c.setNotificationUri(getContext().getContentResolver(), volumeUri(uri));
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        Uri result;
        if (match == EXTERNAL_MEDIA || match == INTERNAL_MEDIA) {
            long id = db.insertOrThrow(audioTable(match), null, completeAudio(db, values));
            result = ContentUris.withAppendedId(uri, id);
        } else if (match == ALBUM_ART) {
            // album_id and _data (an image file); a later insert for the album replaces it.
            Long albumId = values.getAsLong("album_id");
            String data = values.getAsString("_data");
            if (albumId == null || TextUtils.isEmpty(data)) {
                throw new IllegalArgumentException("album art needs album_id and _data");
            }
            ContentValues art = new ContentValues();
            art.put("album_id", albumId);
            art.put("_data", data);
            db.insertWithOnConflict("album_art", null, art, SQLiteDatabase.CONFLICT_REPLACE);
            result = ContentUris.withAppendedId(uri, albumId);
        } else {
            throw new UnsupportedOperationException("Insert not supported on " + uri);
        }
        getContext().getContentResolver().notifyChange(result, null);
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        String table;
        switch (match) {
            case EXTERNAL_MEDIA:
            case INTERNAL_MEDIA:
                table = audioTable(match);
                break;
            case EXTERNAL_MEDIA_ID:
            case INTERNAL_MEDIA_ID:
                table = audioTable(match);
                selection = and("_id=?", selection);
                selectionArgs = prepend(uri.getLastPathSegment(), selectionArgs);
                break;
            case ALBUM_ART:
                table = "album_art";
                break;
            case ALBUM_ART_ID:
                table = "album_art";
                selection = and("album_id=?", selection);
                selectionArgs = prepend(uri.getLastPathSegment(), selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException("Delete not supported on " + uri);
        }
        // Only the rows are removed here, and every file on disk stays. On the device, deleting a
        // media row through this provider also deletes the file behind it.
        int count = helper.getWritableDatabase().delete(table, selection, selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // This stub rejects every update, on any URI. The device's media store accepts updates to
        // audio rows.
        throw new UnsupportedOperationException("Update not supported on " + uri);
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case EXTERNAL_MEDIA:
            case INTERNAL_MEDIA:
                return "vnd.android.cursor.dir/audio";
            case EXTERNAL_MEDIA_ID:
            case INTERNAL_MEDIA_ID:
                try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
                    return c.moveToFirst() ? c.getString(0) : null;
                }
            case ALBUM_ART_ID:
                // The stored image's type, read from its first bytes.
                try (InputStream in = new BufferedInputStream(new FileInputStream(albumArtFile(uri)))) {
                    return URLConnection.guessContentTypeFromStream(in);
                } catch (IOException e) {
                    return null;
                }
            default:
                return null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != ALBUM_ART_ID) {
            throw new FileNotFoundException("No file for " + uri);
        }
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Album art is read-only: " + uri);
        }
        return ParcelFileDescriptor.open(albumArtFile(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    /**
     * Art is found only for an album whose image file was registered through insert. The device's
     * media store can also take album art from the tracks themselves, which this stub never does.
     */
    private File albumArtFile(Uri uri) throws FileNotFoundException {
        try (Cursor c = helper.getReadableDatabase().query("album_art", new String[]{"_data"},
                "album_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException("No album art for " + uri);
            }
            File file = new File(c.getString(0));
            if (!file.isFile()) {
                throw new FileNotFoundException("Album art file missing: " + file);
            }
            return file;
        }
    }

    // Fills what the media scanner would: display name, title, folder, and the album and artist ids.
    private static ContentValues completeAudio(SQLiteDatabase db, ContentValues in) {
        ContentValues v = new ContentValues(in);
        String data = v.getAsString("_data");
        if (TextUtils.isEmpty(data)) {
            throw new IllegalArgumentException("audio row needs _data");
        }
        File file = new File(data);
        String displayName = v.getAsString("_display_name");
        if (displayName == null) {
            displayName = file.getName();
            v.put("_display_name", displayName);
        }
        if (v.getAsString("title") == null) {
            int dot = displayName.lastIndexOf('.');
            v.put("title", dot > 0 ? displayName.substring(0, dot) : displayName);
        }
        String parent = file.getParent() == null ? "" : file.getParent();
        int bucketId = parent.toLowerCase().hashCode();
        v.put("bucket_id", bucketId);
        v.put("bucket_display_name", new File(parent).getName());

        String artist = v.getAsString("artist");
        if (TextUtils.isEmpty(artist)) {
            artist = MediaStore.UNKNOWN_STRING;
            v.put("artist", artist);
        }
        String album = v.getAsString("album");
        if (TextUtils.isEmpty(album)) {
            album = MediaStore.UNKNOWN_STRING;
            v.put("album", album);
        }
        ContentValues artistKey = new ContentValues();
        artistKey.put("artist", artist);
        v.put("artist_id", keyId(db, "artist_keys", "artist=?", new String[]{artist}, artistKey));
        ContentValues albumKey = new ContentValues();
        albumKey.put("album", album);
        albumKey.put("bucket_id", bucketId);
        v.put("album_id", keyId(db, "album_keys", "album=? AND bucket_id=?",
                new String[]{album, String.valueOf(bucketId)}, albumKey));
        return v;
    }

    // The id of a key row, made on first use; ids are kept after the tracks are gone.
    private static long keyId(SQLiteDatabase db, String table, String where, String[] args,
                              ContentValues key) {
        try (Cursor c = db.query(table, new String[]{"_id"}, where, args, null, null, null)) {
            if (c.moveToFirst()) {
                return c.getLong(0);
            }
        }
        return db.insertOrThrow(table, null, key);
    }

    private static String audioTable(int match) {
        return match == INTERNAL_MEDIA || match == INTERNAL_MEDIA_ID ? "internal_audio" : "audio";
    }

    private static Uri volumeUri(Uri uri) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY)
                .appendPath(uri.getPathSegments().get(0)).build();
    }

    // The device's media store has a LOCALIZED_NATURAL collation (numbers ordered by value); plain
    // SQLite has not, so such orders fall back to LOCALIZED.
    private static String sortOrder(String sortOrder) {
        return sortOrder == null ? null
                : sortOrder.replace("COLLATE LOCALIZED_NATURAL", "COLLATE LOCALIZED");
    }

    private static String[] searchWords(Uri uri) {
        // external/audio/search/fancy[/<keyword>]
        List<String> segments = uri.getPathSegments();
        List<String> words = new ArrayList<>();
        if (segments.size() > 4) {
            for (String word : segments.get(4).trim().toLowerCase().split(" ")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words.toArray(new String[0]);
    }

    private static String and(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : "(" + first + ") AND (" + second + ")";
    }

    private static String[] prepend(String first, String[] rest) {
        return concat(new String[]{first}, rest);
    }

    private static String[] concat(String[] a, String[] b) {
        if (b == null || b.length == 0) {
            return a.length == 0 ? null : a;
        }
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }
}
