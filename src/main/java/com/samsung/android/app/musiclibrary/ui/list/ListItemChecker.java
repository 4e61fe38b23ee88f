package com.samsung.android.app.musiclibrary.ui.list;

/***
 * Interface for setting items(view) checked or unchecked
 */
public interface ListItemChecker {

    /**
     * Checks or unchecks the item at a position, with an id also given.
     */
    public void setItemChecked(int position, int id, boolean isChecked);

    public void setItemChecked(int position, boolean isChecked);

    public void setItemCheckedAll(boolean isChecked);
}
