package com.samsung.android.app.musiclibrary.ui.list;

/***
 * Interface for setting items(view) checked or unchecked
 */
public interface ListItemChecker {

    /**
     * Checks or unchecks the items from one position to another.
     */
    public void setItemChecked(int from, int to, boolean isChecked);

    public void setItemChecked(int position, boolean isChecked);

    public void setItemCheckedAll(boolean isChecked);
}
