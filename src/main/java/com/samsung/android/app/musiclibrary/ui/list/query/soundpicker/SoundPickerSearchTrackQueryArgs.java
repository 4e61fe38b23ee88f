/*
 * Searches music tracks by matching the keyword anywhere in title, artist or album, keeping the
 * tracks picker URI and sort order from the base constructor but replacing its selection
 * arguments.
 */
package com.samsung.android.app.musiclibrary.ui.list.query.soundpicker;

public class SoundPickerSearchTrackQueryArgs extends SoundPickerTrackQueryArgs {
    public SoundPickerSearchTrackQueryArgs(String keyword) {
        super(keyword);

        String likeKeyword = "%" + keyword + "%";

        projection = new String[]{
                "_id",
                "title",
                "artist",
                "album_id",
                "album",};

        selection = buildSearchSelection(keyword) + "is_music=1";
        // Three copies, one for each LIKE placeholder on title, artist and album; none without a
        // keyword, whose selection has no placeholders.
        selectionArgs = keyword == null ? null : new String[]{
                likeKeyword,
                likeKeyword,
                likeKeyword};
    }

    /**
     * Returns the LIKE clause ending in " AND " for the caller to append is_music=1, or an empty
     * string for a null keyword, leaving just is_music=1; "rain" yields "(title LIKE ? OR artist
     * LIKE ? OR album LIKE ?) AND ".
     */
    private String buildSearchSelection(String keyword) {
        StringBuilder queryBuilder = new StringBuilder();
        if (keyword != null) {
            String searchQuery =
                    "(" + "title" + " LIKE ?" + " OR "
                            + "artist" + " LIKE ?" + " OR "
                            + "album" + " LIKE ?" + ") AND ";
            queryBuilder.append(searchQuery);
        }

        return queryBuilder.toString();
    }
}
