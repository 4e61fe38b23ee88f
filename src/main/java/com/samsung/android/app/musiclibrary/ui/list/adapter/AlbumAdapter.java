/*
 * Binds album rows from a cursor into grid item views: the main text and the first sub text pass
 * through DefaultUiUtils.transUnknownString, and the count column is shown in parentheses.
 * onCreateViewHolder inflates the layout chosen on the builder only when no item view is passed
 * in, then turns on outline clipping for the thumbnail. The builder chain carries the layout
 * resource id into the adapter, which copies it once in its constructor, so setLayout must be
 * called before build.
 */
package com.samsung.android.app.musiclibrary.ui.list.adapter;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

public class AlbumAdapter extends RecyclerCursorAdapter<RecyclerCursorAdapter.ViewHolder> {

    private final int layoutResId;


    public AlbumAdapter(AbsBuilder<?> builder) {
        super(builder);
        // Copied once here, so later setLayout calls on the same builder do not change this
        // adapter.
        layoutResId = builder.layoutResId;
    }

    @Override
    protected void onBindViewHolderTextView(ViewHolder holder, int position, Cursor c) {

        // Main text
        if (holder.textView1 != null && text1Index != -1) {
            holder.textView1.setText(DefaultUiUtils.transUnknownString(context, c.getString(text1Index)));
        }

        // Sub text1
        if (text2Index != -1) {
            holder.textView2.setText(DefaultUiUtils.transUnknownString(context, c.getString(text2Index)));
        }

        // Sub text2
        if (holder.textView3 != null && text3Index != -1) {
            // The count is read as an int and wrapped in parentheses, e.g. 12 becomes "(12)"; the
            // format uses the default locale for its digits.
            holder.textView3.setText(String.format("(%d)", c.getInt(text3Index)));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, View item) {
        if (item == null) {
            // The parent is passed only for layout params, with attachToRoot false, so attaching
            // the view is left to the caller.
            item = LayoutInflater.from(fragment.getActivity()).inflate(layoutResId, parent, false);
            // The 300 ms animator start delay is set only on newly inflated views; a passed-in
            // item keeps its own settings.
            item.animate().setStartDelay(300L);
        }

        ViewHolder holder = new ViewHolder(this, item, viewType);

        ImageView thumbnailView = holder.thumbnailView;
        if (thumbnailView != null) {
            // Clip the thumbnail view to its outline
            thumbnailView.setClipToOutline(true);
        }
        return holder;
    }

    public abstract static class AbsBuilder<T extends AbsBuilder<T>> extends RecyclerCursorAdapter.AbsBuilder<T> {

        /**
         * Default grid layout, used when setLayout is never called.
         */
        private int layoutResId = R.layout.music_ui_grid_item_default;

        public AbsBuilder(Fragment fragment) {
            super(fragment);
        }

        public T setLayout(int layoutResId) {
            this.layoutResId = layoutResId;
            // self() returns the concrete builder type so that setter calls can be chained.
            return self();
        }
    }

    public static class Builder extends AbsBuilder<Builder> {

        public Builder(Fragment fragment) {
            super(fragment);
        }

        @Override
        protected Builder self() {
            return this;
        }

        @Override
        public AlbumAdapter build() {
            return new AlbumAdapter(this);
        }
    }
}
