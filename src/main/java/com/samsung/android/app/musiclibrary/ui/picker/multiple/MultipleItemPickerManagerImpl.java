/*
 * Holds the ids checked in a picker, keeping them in a list in check order and in a hash set for
 * fast lookups and counts. It also tells registered listeners when the whole selection is
 * replaced. The two collections must stay in step, so every mutating method changes both, and
 * setItemChecked adds an id only once.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple;

import java.util.ArrayList;
import java.util.HashSet;

public class MultipleItemPickerManagerImpl implements MultipleItemPickerManager {
    /**
     * Check order lives here, and getCheckedItemIds hands out this list itself, so callers see
     * later changes to it.
     */
    private final ArrayList<Long> checkedItemIds = new ArrayList<>();
    private final HashSet<Long> checkedItemIdSet = new HashSet<>();
    private ArrayList<OnUpdateCheckedItemsListener> updateListeners = new ArrayList<>();

    @Override
    public void addOnUpdateCheckedItemsListener(OnUpdateCheckedItemsListener listener) {
        // A listener already held is not added twice.
        if (!updateListeners.contains(listener)) {
            updateListeners.add(listener);
        }
    }

    @Override
    public void removeOnUpdateCheckedItemsListener(OnUpdateCheckedItemsListener listener) {
        updateListeners.remove(listener);
    }

    @Override
    public ArrayList<Long> getCheckedItemIds() {
        return checkedItemIds;
    }

    @Override
    public long[] getCheckedItemIdsInArray() {
        final long[] list = new long[checkedItemIds.size()];
        for (int i = 0, size = list.length; i < size; i++) {
            list[i] = checkedItemIds.get(i);
        }
        return list;
    }

    @Override
    public int getCount() {
        return checkedItemIdSet.size();
    }

    @Override
    public boolean isItemChecked(long id) {
        return checkedItemIdSet.contains(id);
    }


    @Override
    public void setItemChecked(long id, boolean checked) {
        if (checked) {
            // The set test stops duplicates, so checking id 7 twice leaves it in the order list
            // only once.
            if (!checkedItemIdSet.contains(id)) {
                checkedItemIdSet.add(id);
                checkedItemIds.add(id);
            }
        } else {
            checkedItemIdSet.remove(id);
            checkedItemIds.remove(id);
        }
    }

    @Override
    public void updateCheckedItemIds(ArrayList<Long> orders) {
        // Removes the given ids from both collections without notifying listeners, unlike
        // updateCheckedItems, which replaces the whole selection.
        checkedItemIds.removeAll(orders);
        checkedItemIdSet.removeAll(orders);
    }

    @Override
    public void updateCheckedItems(long[] values) {
        checkedItemIds.clear();
        checkedItemIdSet.clear();
        for (long v : values) {
            checkedItemIds.add(v);
            checkedItemIdSet.add(v);
        }
        // Listeners run only after both collections are rebuilt, so they read the new selection.
        for(OnUpdateCheckedItemsListener listener : updateListeners) {
            listener.onUpdateCheckedItems();
        }
    }

    /**
     * Returns the checked item IDs in the order they were checked.
     *
     * @param sortingField ignored.
     */
    @Override
    public long[] getCheckedItemIdsInArray(int sortingField) {
        return getCheckedItemIdsInArray();
    }
}
