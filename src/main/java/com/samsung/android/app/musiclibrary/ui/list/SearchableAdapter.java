/*
 * Binds search results from a cursor into list rows, either as plain track results or, in global
 * search mode, as mixed artist, album and track rows grouped under category headers. Each row is
 * classified from its mime_type column as 11 (artist), 12 (album) or 13 (track). setMimeTypeInfo
 * must run on a new cursor before binding: it fills the per-type first positions and counts that
 * onBindViewHolder uses to show a header on the first row of each type, and that getMimeTypeTitle
 * puts into the header text. initColumnIndex resolves the column indexes that all text binding
 * reads.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;
import com.samsung.android.app.musiclibrary.ui.util.TalkBackUtils;
import com.samsung.android.app.musiclibrary.ui.widget.MusicTextView;

public abstract class SearchableAdapter<VH extends SearchableAdapter.ViewHolder> extends RecyclerCursorAdapter<VH> {
    /**
     * Maps type id 11, 12 or 13 to the adapter position of that type's first row; lookups use -1
     * for a type with no rows.
     */
    private final SparseIntArray mimeTypeFirstPositions = new SparseIntArray();
    /**
     * Maps type id to the number of rows of that type, which is shown in the header title.
     */
    private final SparseIntArray mimeTypeCounts = new SparseIntArray();
    protected final String audioIdCol;
    protected final boolean globalSearchMode;
    /**
     * Stays -1 unless the builder named an audio id column; in that case getAudioId returns -1.
     */
    protected int audioIdColIndex = -1;
    protected int titleColIndex;
    protected int artistColIndex;
    protected int albumColIndex;
    protected int data1ColIndex;
    protected int data2ColIndex;
    protected int mimeTypeColIndex;
    private String queryText;
    private boolean showTitle;
    /**
     * Set as a side effect of getArtistName and read when building an artist row's albums and
     * songs label.
     */
    private boolean artistUnknown = false;

    public SearchableAdapter(AbsBuilder<?> builder) {
        super(builder);
        this.audioIdCol = builder.audioIdCol;
        this.globalSearchMode = builder.globalSearchMode;
        this.showTitle = builder.showTitle;
    }

    /**
     * Used only by the fallback row scan, which counts rows one at a time; a type not seen yet
     * starts from 0.
     */
    private void incrementMimeTypeCount(int mimeTypeId) {
        int count = this.mimeTypeCounts.get(mimeTypeId, 0);
        this.mimeTypeCounts.put(mimeTypeId, ++count);
    }

    @Override
    protected void onBindViewHolderTextView(VH holder, int position, Cursor cursor) {
        String queryText = this.queryText;
        MusicTextView title = (MusicTextView) holder.textView1;
        int mimeType;
        // In global mode the title depends on the row type; a row of unrecognised type (-1) gets
        // no setText and keeps whatever title the recycled view already showed.
        if (this.globalSearchMode) {
            mimeType = getMatchedMimeType(cursor);
            if (mimeType == 11) {
                title.setText(getArtistName(context, cursor), queryText);
            } else if (mimeType == 12) {
                title.setText(getAlbumName(context, cursor), queryText);
            } else if (mimeType == 13) {
                title.setText(getTrackName(cursor), queryText);
            }
        } else {
            // Outside global mode every row is a track, so the title is the track name and the
            // subtitle is "artist - album".
            title.setText(getTrackName(cursor), queryText);
        }

        MusicTextView sub = (MusicTextView) holder.textView2;

        if (this.globalSearchMode) {
            // The type is worked out again for the subtitle; the cursor row is the same, so it
            // matches the branch taken for the title.
            mimeType = this.getMatchedMimeType(cursor);
            if (mimeType == 11) {
                // data1 and data2 are optional columns, and the subtitle is left unchanged when
                // either is missing. artistUnknown here comes from the getArtistName call made
                // while setting this row's title, so the title must be bound first.
                if (this.data1ColIndex != -1 && this.data2ColIndex != -1) {
                    int albumCount = cursor.getInt(this.data1ColIndex);
                    int trackCount = cursor.getInt(this.data2ColIndex);
                    sub.setText(DefaultUiUtils.makeAlbumsSongsLabel(this.context, albumCount, trackCount, this.artistUnknown));
                }
            } else if (mimeType == 12) {
                sub.setText(this.getArtistName(this.context, cursor), queryText);
            } else if (mimeType == 13) {
                sub.setText(this.getArtistName(this.context, cursor) + " - " + this.getAlbumName(this.context, cursor), queryText);
            }
        } else {
            sub.setText(this.getArtistName(this.context, cursor) + " - " + this.getAlbumName(this.context, cursor), queryText);
        }
    }

    /**
     * Builds a header such as "<artists label> (4)" when four artist rows exist; any id other than
     * 11, 12 or 13 returns null, which onBindViewHolder then skips.
     */
    protected String getMimeTypeTitle(int mimeTypeId) {
        String title = null;
        switch(mimeTypeId) {
            case 11:
                title = String.format("%s (%d)", this.context.getString(R.string.artists), this.getMimeTypeCount(mimeTypeId));
                break;
            case 12:
                title = String.format("%s (%d)", this.context.getString(R.string.albums), this.getMimeTypeCount(mimeTypeId));
                break;
            case 13:
                title = String.format("%s (%d)", this.context.getString(R.string.tracks), this.getMimeTypeCount(mimeTypeId));
        }

        return title;
    }

    public String getAlbumName(Context context, Cursor cursor) {
        String name = cursor.getString(albumColIndex);
        // Both null and the literal "<unknown>" map to the localized unknown album label.
        return name == null || name.equals("<unknown>") ? context.getString(R.string.unknown_album) : name;
    }

    public String getArtistName(Context context, Cursor cursor) {
        String name = cursor.getString(artistColIndex);
        // The flag is reset on every call, so it describes only the most recently read row.
        this.artistUnknown = false;
        if (name == null || name.equals("<unknown>")) {
            this.artistUnknown = true;
            name = context.getString(R.string.unknown_artist);
        }
        return name;
    }

    public long getAudioId(int position) {
        Cursor cursor = getCursor(position);
        // Returns -1 when no cursor is found for the position, the cursor is empty, or no audio id
        // column was configured.
        return cursor != null && cursor.getCount() > 0 && this.audioIdColIndex != -1 ? cursor.getLong(this.audioIdColIndex) : -1;
    }

    public int getAudioIdColIndex() {
        return this.audioIdColIndex;
    }

    public int getMatchedMimeType(Cursor cursor) {
        int matchedMimeType = -1;
        String mimeType = getMimeType(cursor);
        if ("artist".equals(mimeType)) {
            matchedMimeType = 11;
        } else if ("album".equals(mimeType)) {
            matchedMimeType = 12;
        } else if (mimeType.startsWith("audio/") || "application/ogg".equals(mimeType) || "application/x-ogg".equals(mimeType)) {
            matchedMimeType = 13;
        }
        return matchedMimeType;
    }

    public int getMimeTypeCount(int mimeTypeId) {
        // Returns 0 for a type with no rows.
        return this.mimeTypeCounts.get(mimeTypeId, 0);
    }

    public int getMimeTypeFirstPosition(int mimeTypeId) {
        return this.mimeTypeFirstPositions.get(mimeTypeId, -1);
    }

    public String getQueryText() {
        return this.queryText;
    }

    public int getTrackCount() {
        return this.getMimeTypeCount(13);
    }

    public String getTrackName(Cursor cursor) {
        return cursor.getString(this.titleColIndex);
    }

    public void setMimeTypeInfo(Cursor data) {
        // Only global search mode keeps per-type positions and counts; in other modes this does
        // nothing.
        if (this.globalSearchMode) {
            // A null or empty cursor returns before the maps are cleared, so the previous
            // positions and counts stay in place.
            if (data == null || data.getCount() == 0) {
                return;
            }

            this.mimeTypeFirstPositions.clear();
            this.mimeTypeCounts.clear();
            int mimeTypeId = 0;
            int[] groupOrder = null;
            int[] groupCount = null;

            Bundle extra = data.getExtras();
            if (extra != null) {
                groupOrder = extra.getIntArray("index_grouporder");
                groupCount = extra.getIntArray("index_counts");
            }

            // Preferred path: the cursor extras give group codes 1, 2 and 3 for artist, album and
            // track, with their sizes in display order. For order {3, 1} and counts {5, 2}, tracks
            // start at 0 with 5 rows and artists start at 5 with 2 rows.
            if (groupOrder != null && groupCount != null) {
                int count = 0;

                for(int i = 0; i < groupOrder.length; ++i) {
                    switch(groupOrder[i]) {
                        case 1:
                            this.mimeTypeFirstPositions.put(11, count);
                            this.setMimeTypeCount(11, groupCount[i]);
                            break;
                        case 2:
                            this.mimeTypeFirstPositions.put(12, count);
                            this.setMimeTypeCount(12, groupCount[i]);
                            break;
                        case 3:
                            this.mimeTypeFirstPositions.put(13, count);
                            this.setMimeTypeCount(13, groupCount[i]);
                    }

                    // Sizes of unrecognised group codes still advance the running position, so
                    // later first positions stay aligned with the cursor rows.
                    count += groupCount[i];
                }
            } else if (data.moveToFirst()) {
                do {
                    mimeTypeId = this.getMatchedMimeType(data);
                    if (mimeTypeId >= 0) {
                        this.incrementMimeTypeCount(mimeTypeId);
                        if (-1 == this.mimeTypeFirstPositions.get(mimeTypeId, -1)) {
                            this.mimeTypeFirstPositions.put(mimeTypeId, data.getPosition());
                        }
                    }
                } while(data.moveToNext());
            }
        }

    }

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header handling applies only to positive view types.
        if (this.getItemViewType(position) > 0) {
            if (this.globalSearchMode && this.showTitle && holder.titleLayout != null) {
                int mimeType = this.getMatchedMimeType(this.getCursorAt(position));
                // Only the first row of each type shows the header; every other row hides it,
                // which matters because holders are recycled between positions.
                if (position == this.mimeTypeFirstPositions.get(mimeType, -1)) {
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    // The header is focusable only while TalkBack is on, so screen readers can
                    // stop on it.
                    holder.titleLayout.setFocusable(TalkBackUtils.isTalkBackEnabled(this.context));
                    String typeTitle = this.getMimeTypeTitle(mimeType);
                    if (typeTitle != null) {
                        holder.titleText1.setText(typeTitle);
                        // The spoken description adds the localized header word after the category
                        // title.
                        holder.titleText1.setContentDescription(typeTitle + ", " + this.context.getString(R.string.tts_header));
                    }
                } else {
                    holder.titleLayout.setVisibility(View.GONE);
                }
            } else if (holder.titleLayout != null) {
                holder.titleLayout.setVisibility(View.GONE);
            }
        }

    }

    protected String getMimeType(Cursor data) {
        String mimeType = data.getString(this.mimeTypeColIndex);
        // A missing mime type is treated as "audio/", so such rows are classified as tracks.
        return mimeType == null ? "audio/" : mimeType;
    }

    @Override
    protected void initColumnIndex(Cursor data) {
        super.initColumnIndex(data);
        if (this.globalSearchMode) {
            // mime_type is required in global mode and throws if absent; data1 and data2 are
            // optional and become -1 when missing.
            this.mimeTypeColIndex = data.getColumnIndexOrThrow("mime_type");

            this.data1ColIndex = data.getColumnIndex("data1");
            this.data2ColIndex = data.getColumnIndex("data2");
        }

        // artist, album and title are required in every mode; the audio id column is resolved only
        // when the builder named one.
        this.artistColIndex = data.getColumnIndexOrThrow("artist");
        this.albumColIndex = data.getColumnIndexOrThrow("album");
        this.titleColIndex = data.getColumnIndexOrThrow("title");
        if (this.audioIdCol != null) {
            this.audioIdColIndex = data.getColumnIndexOrThrow(this.audioIdCol);
        }

    }

    private void setMimeTypeCount(int mimeTypeId, int count) {
        this.mimeTypeCounts.put(mimeTypeId, count);
    }

    public static class ViewHolder extends RecyclerCursorAdapter.ViewHolder {
        public View selectorLayout;
        public View titleLayout;
        public TextView titleText1;
        public View selectorDivider;
        public View titleDivider;

        public ViewHolder(SearchableAdapter adapter, View itemView, int viewType) {
            super(adapter, itemView, viewType);
            TextView secondLineText = this.textView2;
            if (secondLineText != null) {
                secondLineText.setVisibility(View.VISIBLE);
            }

            this.titleLayout = itemView.findViewById(R.id.list_category_layout);
            // Header views are looked up only in global mode; in other modes selectorDivider,
            // titleText1, titleDivider and selectorLayout stay null.
            if (adapter.globalSearchMode && this.titleLayout != null) {
                // Consume touches so the category header does not react to them.
                this.titleLayout.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                this.selectorDivider = itemView.findViewById(R.id.divider);
                this.titleText1 = this.titleLayout.findViewById(R.id.list_category_text);
                this.titleDivider = this.titleLayout.findViewById(R.id.sub_title_divider);
                this.selectorLayout = itemView.findViewById(R.id.selector);
            }

        }
    }

    /**
     * Defaults are no audio id column, global search off and category headers shown.
     */
    public abstract static class AbsBuilder<T extends AbsBuilder<T>> extends RecyclerCursorAdapter.AbsBuilder<T> {
        private String audioIdCol = null;
        private boolean globalSearchMode;
        private boolean showTitle = true;

        public AbsBuilder(Fragment fragment) {
            super(fragment);
        }

        public T setAudioIdCol(String value) {
            this.audioIdCol = value;
            return this.self();
        }

        public T setGlobalSearchMode(boolean set) {
            this.globalSearchMode = set;
            return this.self();
        }

        public T setShowTitle(boolean set) {
            this.showTitle = set;
            return this.self();
        }

        public T setWinsetUiEnabled(boolean enabled) {
            // Only delegates to the parent builder and returns the same builder type T for
            // chaining.
            return super.setWinsetUiEnabled(enabled);
        }
    }
}
