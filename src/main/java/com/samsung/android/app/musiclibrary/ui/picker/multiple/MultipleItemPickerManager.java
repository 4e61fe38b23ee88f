package com.samsung.android.app.musiclibrary.ui.picker.multiple;

import java.util.ArrayList;

/**
 * Tracks a selection of item ids that keeps both membership and the order in which items were
 * checked.
 */
public interface MultipleItemPickerManager {
    /**
     * 체크된 아이템 순서까지 고려한다. 즉 {@link #isItemChecked(long)}가 true가 된 순서대로 반환한다.
     *
     * @return array of checked item ids
     */
    ArrayList<Long> getCheckedItemIds();

    long[] getCheckedItemIdsInArray();

    /**
     * @param list list type; may be ignored by implementations.
     */
    long[] getCheckedItemIdsInArray(int list);

    int getCount();

    boolean isItemChecked(long id);

    void setItemChecked(long id, boolean checked);

    /**
     * Removes the given ids from the selection; it does not replace it.
     */
    void updateCheckedItemIds(ArrayList<Long> orders);

    /**
     * Replaces the whole selection with the given ids, in that order.
     */
    void updateCheckedItems(long[] orders);

    void addOnUpdateCheckedItemsListener(OnUpdateCheckedItemsListener listener);

    void removeOnUpdateCheckedItemsListener(OnUpdateCheckedItemsListener listener);

    interface OnUpdateCheckedItemsListener {
        void onUpdateCheckedItems();
    }
}
