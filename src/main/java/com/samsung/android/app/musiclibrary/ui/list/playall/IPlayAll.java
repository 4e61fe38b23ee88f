package com.samsung.android.app.musiclibrary.ui.list.playall;

import android.view.ViewGroup;

/**
 * Supplies the Play All button and the action it runs.
 */
@Deprecated
public interface IPlayAll {

    PlayAllButtonViewHolder createPlayButtonHolder(ViewGroup parent);
    /**
     * Play all. It is used when Play all button is clicked.
     */
    void play();

    /**
     * Sets the button's text and views for the given number of playable items.
     */
    void updatePlayButtonView(PlayAllButtonViewHolder holder, int playCount);
}
