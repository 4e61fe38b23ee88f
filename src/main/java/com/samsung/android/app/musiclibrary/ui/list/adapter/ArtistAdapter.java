/*
 * Binds artist rows into list items: the name passes through transUnknownString, and the album and
 * track counts become quantity strings joined on one sub text line. On each cursor change the key
 * column is chosen from groupType. setGroupType must therefore be called before the cursor it
 * should affect arrives; a later call takes effect only at the next cursor change.
 */
package com.samsung.android.app.musiclibrary.ui.list.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

public class ArtistAdapter extends RecyclerCursorAdapter<RecyclerCursorAdapter.ViewHolder> {

    /**
     * 0 until setGroupType is called; only the value 2 changes which column keys the rows.
     */
    private int groupType;

    public ArtistAdapter(AbsBuilder<?> builder) {
        super(builder);
    }

    @Override
    protected void onCursorChanged(Cursor c) {
        // Base handling runs first, and keyIndex is overwritten afterwards; getColumnIndexOrThrow
        // throws IllegalArgumentException if the chosen column is absent from the cursor.
        super.onCursorChanged(c);
        if (groupType == 2) {
            // Group type 2 keys the items by artist name
            keyIndex = c.getColumnIndexOrThrow("artist");
        } else {
            // general case
            keyIndex = c.getColumnIndexOrThrow("_id");
        }
    }

    @Override
    protected void onBindViewHolderTextView(ViewHolder holder, int position, Cursor c) {

        // Main text
        if (holder.textView1 != null && text1Index != -1) {
            holder.textView1.setText(DefaultUiUtils.transUnknownString(context, c.getString(text1Index)));
        }

        // Sub text1 and sub text2
        if (text2Index != -1) {
            // The same album count both picks the plural form and fills the format argument.
            String textLeft = fragment.getResources().getQuantityString(R.plurals.NNNalbum, c.getInt(text2Index), c.getInt(text2Index));

            StringBuilder textBuilder = new StringBuilder(textLeft);

            if (text3Index != -1) {
                // Three spaces separate the album part from the track part, and the track part is
                // added only when its column exists.
                textBuilder.append("   ");
                String textRight = fragment.getResources().getQuantityString(R.plurals.NNNtrack,
                        c.getInt(text3Index),
                        c.getInt(text3Index));


                textBuilder.append(textRight);
            }

            // The StringBuilder is passed directly as the CharSequence to display.
            holder.textView2.setText(textBuilder);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, View item) {
        if (item == null) {
            // The layout is fixed here, whatever was set on the builder.
            item = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.music_ui_list_item_default, parent, false);
        }

        return new ViewHolder(this, item, viewType);
    }

    public void setGroupType(int type) {
        // Read only in onCursorChanged.
        groupType = type;
    }

    public static class Builder extends AbsBuilder<Builder> {

        public Builder(Fragment f) {
            super(f);
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public ArtistAdapter build() {
            return new ArtistAdapter(this);
        }
    }
}
