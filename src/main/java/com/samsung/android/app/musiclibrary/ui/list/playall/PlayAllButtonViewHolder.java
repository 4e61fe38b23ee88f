package com.samsung.android.app.musiclibrary.ui.list.playall;

import android.view.View;
import android.widget.TextView;

/**
 * Views of the Play All button; clickView must be set before a manager is built.
 */
public class PlayAllButtonViewHolder {
    public View itemView;
    /**
     * A View to show Play All button text.
     */
    public TextView playButtonTextView;
    /**
     * A View to play all songs.
     */
    public View clickView;
}
