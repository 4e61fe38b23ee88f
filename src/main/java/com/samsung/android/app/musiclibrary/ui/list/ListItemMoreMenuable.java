/*
 * Handles a list item's more-menu selection and reports whether it is enabled.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.view.View;

public interface ListItemMoreMenuable {

    void onListItemMenuSelected(View view, int position, long id);

    boolean isEnabled(View view, int position, long id);
}
