/*
 * Handles a launch-search menu item and routes its selection to a SearchLaunchable, taken from the
 * fragment itself or else from its hosting activity. Preparation shows or hides the item according
 * to isLaunchSearchEnabled. Selection calls launchSearch and then logs an analytics event with the
 * configured screen and event ids. With no SearchLaunchable found, the item is left as inflated
 * and selections are not consumed.
 */
package com.samsung.android.app.musiclibrary.ui.menu;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.SearchLaunchable;
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager;

public class LaunchSearchMenu implements IMusicMenu {

    private final SearchLaunchable searchLaunchable;
    private final int menuResId;
    private String screenId;
    private String eventId;

    /**
     * If your fragment does not implement {@link SearchLaunchable} interface,
     * the activity that holds this fragment should implement it.
     *
     * @param fragment fragment to register. It should implement {@link SearchLaunchable}
     * interface or the activity that holds this fragment is an instance of {@link SearchLaunchable}.
     */
    public LaunchSearchMenu(Fragment fragment) {
        // Passes -1 as the menu resource; PickerMenuGroup uses this form and only delegates
        // preparation and selection to it.
        this(fragment, -1);
    }

    public LaunchSearchMenu(Fragment fragment, int menuResId) {
        this.menuResId = menuResId;
        // The fragment is checked first, so a fragment implementing SearchLaunchable wins over its
        // activity; if the fragment is not attached yet, getActivity is null and no launcher is
        // found.
        final FragmentActivity activity = fragment.getActivity();
        if (fragment instanceof SearchLaunchable) {
            this.searchLaunchable = (SearchLaunchable) fragment;
        } else if (activity instanceof SearchLaunchable) {
            this.searchLaunchable = (SearchLaunchable) activity;
        } else {
            this.searchLaunchable = null;
        }
        screenId = null;
        // Default event id, replaced by setEventId; PickerMenuGroup sets "6001".
        eventId = "0001";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(menuResId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_launch_search && searchLaunchable != null) {
            searchLaunchable.launchSearch();
            // Logged only after a launch; screenId stays null unless setScreenId was called.
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, eventId);
            return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (searchLaunchable != null) {
            final MenuItem menuItem = menu.findItem(R.id.menu_launch_search);
            if (menuItem != null) {
                menuItem.setVisible(searchLaunchable.isLaunchSearchEnabled());
            }
        }
    }

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
