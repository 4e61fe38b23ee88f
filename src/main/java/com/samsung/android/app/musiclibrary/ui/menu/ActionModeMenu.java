/*
 * Callback contract for contextual action-mode menus: create, prepare and handle selection, each
 * receiving the ActionMode they belong to.
 */
package com.samsung.android.app.musiclibrary.ui.menu;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface ActionModeMenu {

    void onCreateOptionsMenu(final ActionMode mode, Menu menu, MenuInflater inflater);

    void onPrepareOptionsMenu(ActionMode mode, Menu menu);

    boolean onOptionsItemSelected(ActionMode mode, MenuItem item);
}
