/*
 * Binds folder rows into list items: the name passes through transUnknownString, and the second
 * column is turned into display text by DefaultUiUtils.getFolderDirectoryName. Newly inflated
 * items get middle ellipsizing on the sub text and have their folder icon stub inflated. Item
 * views passed in are used as they are.
 */
package com.samsung.android.app.musiclibrary.ui.list.adapter;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

public class FolderAdapter extends RecyclerCursorAdapter<RecyclerCursorAdapter.ViewHolder> {

    public FolderAdapter(AbsBuilder<?> builder) {
        super(builder);
    }

    @Override
    protected void onBindViewHolderTextView(ViewHolder holder, int position, Cursor c) {

        // Main text
        if (holder.textView1 != null && text1Index != -1) {
            holder.textView1.setText(DefaultUiUtils.transUnknownString(context, c.getString(text1Index)));
        }

        // Sub text
        if (holder.textView2 != null && text2Index != -1) {
            // Both the view and the column index are checked, so layouts without a second text
            // line are tolerated.
            String replacedText = DefaultUiUtils.getFolderDirectoryName(context, c.getString(text2Index));
            holder.textView2.setText(replacedText);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, View item) {
        if (item == null) {
            item = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.music_ui_list_item_default, parent, false);
            ((TextView) item.findViewById(R.id.text2)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
            View folderIconStub = item.findViewById(R.id.folder_icon_stub);
            // The type check also covers layouts where the id is missing, since the result is then
            // null, and layouts where the stub has already been replaced.
            if (folderIconStub instanceof ViewStub) {
                ((ViewStub) folderIconStub).inflate();
            }
        }
        return new ViewHolder(this, item, viewType);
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
        public FolderAdapter build() {
            return new FolderAdapter(this);
        }
    }
}
