/*
 * Runs the options menu of a screen where the user checks several items and returns them to the
 * calling activity. The group inflates the given menu resource and lets a LaunchSearchMenu, tagged
 * with the fragment's screen id, handle search first. The done item is shown only while the
 * fragment, as a CheckableList, has checked items. Choosing done logs an analytics event with the
 * checked count, sets an OK result carrying the checked ids, and finishes the activity.
 */
package com.samsung.android.app.musiclibrary.ui.menu

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.analytics.ScreenIdGetter
import com.samsung.android.app.musiclibrary.ui.list.CheckableList

class MultipleItemPickerMenuGroup(private val fragment: Fragment, private val menuResId: Int) : IMusicMenu {
    /**
     * This is read once at construction, so it is null if the fragment is not yet attached, and
     * the done handler requires it to be set.
     */
    private val activity: FragmentActivity? = fragment.activity
    /**
     * The screen id is null when the fragment does not implement ScreenIdGetter.
     */
    private val searchMenu: IMusicMenu = LaunchSearchMenu(fragment).apply {
        setScreenId((fragment as? ScreenIdGetter)?.getScreenId())
        setEventId("6071")
    }

    @Suppress("SameParameterValue")
    private fun updatePickerDoneVisibility(menu: Menu, menuId: Int) {
        // Nothing changes if the menu lacks this item; otherwise the item is hidden unless the
        // fragment is a CheckableList with at least one checked item.
        menu.findItem(menuId)?.let {
            if (fragment is CheckableList) {
                it.isVisible = fragment.checkedItemCount > 0
            } else {
                it.isVisible = false
            }
        }
    }

    private fun checkItemExists(menu: Menu, menuId: Int) {
        menu.findItem(menuId) ?: return
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(menuResId, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search gets the first chance, and any item it consumes never reaches the done branch
        // below.
        if (searchMenu.onOptionsItemSelected(item)) {
            return true
        }

        when (item.itemId) {
            R.id.menu_multiple_item_picker_done -> {
                // The cast holds because the done item is visible only for CheckableList
                // fragments.
                val checkedItemIds = (fragment as CheckableList).getCheckedItemIds(1)

                // The last value is the number of checked ids as text, or "0" when no array comes
                // back.
                SamsungAnalyticsManager.getInstance().sendScreenEventLog(
                        (fragment as? ScreenIdGetter)?.getScreenId(),
                        "6072",
                        checkedItemIds?.size?.toString() ?: "0"
                )
                activity!!.run {
                    // The caller reads the ids from "extra_checked_item_ids", and the result
                    // intent also carries the read-URI permission flag.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("extra_checked_item_ids", checkedItemIds)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    })
                    finish()
                }

            }
            else ->
                return false
        }
        return true
    }

    /**
     * Done visibility is recomputed on each prepare, so it reflects the checked count only when
     * the menu is invalidated.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        searchMenu.onPrepareOptionsMenu(menu)
        checkItemExists(menu, R.id.menu_launch_search)
        updatePickerDoneVisibility(menu, R.id.menu_multiple_item_picker_done)
    }
}
