package com.samsung.android.app.musiclibrary.ui.list.cardview;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.content.Loader;

/**
 * Supplies a CardView and its items.
 */
public interface CardViewable {

    /**
     * Supplies the cursor whose rows fill the card view items.
     */
    Loader<Cursor> onCreateLoader();

    /*
     * CardView
     */
    /**
     * Update the CardView
     */
    void updateCardView(CardViewHolder holder, Cursor c);

    /**
     * Creates the holder later passed to updateCardView.
     */
    CardViewHolder onCreateCardViewHolder(ViewGroup parent);

    /*
     * CardView item
     */
    /**
     * Create a new ItemView holder
     *
     * @param cardView The card view that holds the ItemView.
     * @param position The position of the ItemView in the card view.
     */
    ItemViewHolder onCreateItemViewHolder(View cardView, int position);

    /**
     * Update the ItemView.
     *
     * @param c Cursor at the same position of ItemView.
     */
    String updateCardViewItem(ItemViewHolder holder, Cursor c);

    /**
     * Get the card view item count.
     *
     * @return the item count shown in CardView.
     */
    int getCardViewItemCount();

    /**
     * Called with the cursor for the clicked item's row.
     */
    void onPlayIconClick(ItemViewHolder holder, Cursor c);
    void onThumbnailClick(ItemViewHolder holder,  Cursor c);
}
