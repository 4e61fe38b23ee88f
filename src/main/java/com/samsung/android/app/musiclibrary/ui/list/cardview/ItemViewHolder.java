package com.samsung.android.app.musiclibrary.ui.list.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.musiclibrary.ui.list.ViewEnabler;
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils;

/**
 * Holds the views of one card item, filled in by whoever creates it, and switches the enabled
 * state of the item view, the thumbnail click area and the play icon together.
 */
public class ItemViewHolder implements ViewEnabler {

    public View itemView;
    public ImageView thumbnail;
    public TextView mainText;
    public TextView subText;
    public View noItemView;
    public View thumbnailClickArea;
    public View noItemThumbnailClickArea;
    public View playIcon;

    @Override
    public void setViewEnabled(boolean enabled) {
        DefaultUiUtils.setViewEnabled(itemView, enabled);
        // thumbnailClickArea and playIcon are not null-checked, so both must be assigned before
        // this is called.
        thumbnailClickArea.setEnabled(enabled);
        playIcon.setEnabled(enabled);
    }
}
