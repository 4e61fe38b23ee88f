/*
 * Options menu for list pickers. It inflates the given menu and passes the search item to an
 * embedded LaunchSearchMenu, which is consulted first on both preparation and selection. The
 * single- and multiple-item done items are shown only while the fragment, as a CheckableList, has
 * checked items. Multiple-done puts the checked ids into the result intent; single-done takes its
 * intent from a Previewable fragment. Both add read-URI permission, set RESULT_OK and finish the
 * activity.
 */
package com.samsung.android.app.musiclibrary.ui.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager;
import com.samsung.android.app.musiclibrary.ui.analytics.ScreenIdGetter;
import com.samsung.android.app.musiclibrary.ui.list.CheckableList;
import com.samsung.android.app.musiclibrary.ui.picker.single.Previewable;

public class PickerMenuGroup implements IMusicMenu {

    private final Activity activity;
    private final Fragment fragment;
    private final int menuResId;

    private final IMusicMenu searchMenu;

    /**
     * Manages menu items for list item picker
     */
    public PickerMenuGroup(Fragment fragment, int menuResId) {
        this.fragment = fragment;
        // The activity is captured once, so the fragment must already be attached; the later
        // setResult and finish calls use this reference.
        this.activity = fragment.getActivity();
        this.menuResId = menuResId;
        final LaunchSearchMenu launchSearchMenu = new LaunchSearchMenu(fragment);
        // The screen id is read once here; later changes to getScreenId are not seen by the search
        // menu.
        launchSearchMenu.setScreenId(this.fragment instanceof ScreenIdGetter
                ? ((ScreenIdGetter) this.fragment).getScreenId() : null);
        launchSearchMenu.setEventId("6001");
        searchMenu = launchSearchMenu;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(menuResId, menu);
    }

    private void checkItemPresent(Menu menu, int itemId) {
        final MenuItem item = menu.findItem(itemId);
        if (item == null) {
            // A missing item is tolerated.
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        searchMenu.onPrepareOptionsMenu(menu);
        checkItemPresent(menu, R.id.menu_launch_search);
        updateCheckedItemVisibility(menu, R.id.menu_single_item_picker_done);
        updateCheckedItemVisibility(menu, R.id.menu_multiple_item_picker_done);
    }

    private void updateCheckedItemVisibility(Menu menu, int itemId) {
        final MenuItem item = menu.findItem(itemId);
        if (item == null) {
            return;
        }
        // Done items are only shown for a {@link CheckableList} with checked items
        if (fragment instanceof CheckableList) {
            // For example, 3 checked items shows the done item, and 0 hides it.
            item.setVisible(((CheckableList) fragment).getCheckedItemCount() > 0);
        } else {
            item.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Search is handled first, so its item never reaches the done branches.
        if (searchMenu.onOptionsItemSelected(item)) {
            return true;
        }
        final int itemId = item.getItemId();
        if (itemId == R.id.menu_multiple_item_picker_done) {
            final Intent intent = new Intent();
            // The cast relies on the fragment being a CheckableList, which is the only case in
            // which updateCheckedItemVisibility shows this item.
            final long[] checkedItemIds = ((CheckableList) fragment).getCheckedItemIds(1);
            intent.putExtra("extra_checked_item_ids", checkedItemIds);
            activity.setResult(Activity.RESULT_OK, intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            activity.finish();
            return true;
        } else if (itemId == R.id.menu_single_item_picker_done) {
            // Logged before the Previewable check, so the event is sent even when no result is
            // returned.
            sendEventLog("6002");
            if (fragment instanceof Previewable) {
                Intent recommendationResult = ((Previewable) fragment).getRecommendationResult();
                activity.setResult(Activity.RESULT_OK,
                        recommendationResult.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                activity.finish();
            }
            // Consumed even for a non-Previewable fragment, and in that case the activity stays
            // open.
            return true;
        }
        return false;
    }

    private void sendEventLog(String eventId) {
        // Logging is skipped when the fragment cannot supply a screen id.
        final ScreenIdGetter screenIdGetter = fragment instanceof ScreenIdGetter ? (ScreenIdGetter) fragment : null;
        if (screenIdGetter != null) {
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(
                    screenIdGetter.getScreenId(), eventId);
        }
    }
}
