package com.samsung.android.app.musiclibrary.ui.list;

/**
 * A interface for select mode.
 */
public interface CheckableList {
    /**
     * Returns an array of selected ids from the view list.
     */
    long[] getCheckedItemIds(int type);

    /**
     * Returns an array of selected ids from the view list asynchronously.
     */
    void getCheckedItemIdsAsync(int type, CheckedItemIdListener listener);

    /**
     * Returns the count of selected items.
     */
    int getCheckedItemCount();

    /**
     * Returns the count of items that can be selected.
     */
    int getValidItemCount();
}
