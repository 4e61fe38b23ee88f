/*
 * Exposes the MusicRecyclerView that a list screen renders into.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView;

public interface RecyclerViewableList {
    MusicRecyclerView getRecyclerView();
}
