package com.samsung.android.app.musiclibrary.ui.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Implement this interface for using the callbacks
 * of {@link Fragment#onCreateOptionsMenu(Menu, MenuInflater)},
 * {@link Fragment#onPrepareOptionsMenu(Menu)} and
 * {@link Fragment#onOptionsItemSelected(MenuItem)}
 */
public interface IMusicMenu {

    /**
     * Implementations inflate, update and handle the items of an options menu.
     */
    void onCreateOptionsMenu(Menu menu, MenuInflater inflater);

    void onPrepareOptionsMenu(Menu menu);

    boolean onOptionsItemSelected(MenuItem item);
}
