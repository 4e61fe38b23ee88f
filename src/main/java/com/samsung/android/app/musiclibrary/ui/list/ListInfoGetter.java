package com.samsung.android.app.musiclibrary.ui.list;

/**
 * Obtains the info of the view, such as keyword.
 */
public interface ListInfoGetter {
    /**
     * Returns the keyword for this list, such as a search term.
     */
    String getKeyword();

    int getListType();
}
