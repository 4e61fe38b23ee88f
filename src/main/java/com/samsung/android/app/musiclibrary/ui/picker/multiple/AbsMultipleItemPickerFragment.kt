/*
 * Shows a multi-select picker list whose checked-item state is held by the hosting activity, which
 * is cast to MultipleItemPickerManager and ISelectAll. The manager's update listener and each list
 * load call scheduleSelectionUpdate. That method posts selectionUpdater on the handler when the
 * fragment is visible and has a view, and otherwise sets refreshPending so that setUserVisibleHint
 * runs it later. selectionUpdater copies the manager's state onto the recycler rows and recomputes
 * the select-all box. User input flows the other way: range check changes and select-all clicks
 * write into the manager. onViewCreated must run first, because it fills the nullable fields that
 * later code reads with !!.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.AbsListView
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.MultipleModeObservable
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.contents.MusicCursorLoader
import com.samsung.android.app.musiclibrary.ui.list.CheckableList
import com.samsung.android.app.musiclibrary.ui.list.CheckableListImpl
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RecyclerViewFragment
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAllTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder
import com.samsung.android.app.musiclibrary.ui.menu.MultipleItemPickerMenuGroup

abstract class AbsMultipleItemPickerFragment<T : RecyclerCursorAdapter<*>> : RecyclerViewFragment<T>() {

    companion object {
        /**
         * Id of the count(*) loader; initLoader reuses any existing loader with the same id in
         * this fragment's LoaderManager, so it must differ from the list loader's id.
         */
        private const val ALL_TRACK_CURSOR_ID = 77777
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so selectionUpdater runs
     * there after the current message finishes.
     */
    private val handler = Handler()

    private var pickerManager: MultipleItemPickerManager? = null
    private var selectAll: ISelectAll? = null
    private var selectAllViewHolder: SelectAllViewHolder? = null
    private var checkableList: CheckableList? = null
    /**
     * -1 means not computed yet; setSelectAllEnabled treats -1 like a positive count so select-all
     * can be enabled before the first update.
     */
    private var validItemCount = -1

    /**
     * Set when an update was requested while hidden or without a view, so the update is replayed
     * once the fragment becomes visible.
     */
    private var refreshPending = false
    /**
     * Previous visibility hint, so a hidden-to-visible change triggers an update even when nothing
     * is pending.
     */
    private var lastUserVisibleHint = false

    private val selectAllClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (!isResumed) {
                return
            }
            // The new state is the inverse of the box, so a fully checked list is cleared and
            // anything else is checked.
            val isChecked = !selectAllViewHolder!!.checkBox.isChecked
            setItemCheckedAll(isChecked)
            SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, "1021")
        }
    }

    /**
     * With no cursor, the valid count becomes 0 and select-all is disabled, while the label still
     * shows the manager's checked total. With a cursor, each row's checked state is copied from
     * the manager by item id, but only in multiple choice mode and when the manager count is not
     * negative. After that the rows are redrawn.
     */
    private val selectionUpdater = Runnable {
        val adapter = adapter
        val cursor = adapter.cursor
        val recyclerView = recyclerView
        if (cursor == null) {
            validItemCount = 0
            selectAll!!.updateSelectAllView(selectAllViewHolder!!, pickerManager!!.checkedItemIds.size, false)
            setSelectAllEnabled(false)
        } else {
            // update checked items
            validItemCount = checkableList!!.validItemCount
            if (validItemCount > 0) {
                val count = pickerManager!!.count
                if (recyclerView.getChoiceMode() == AbsListView.CHOICE_MODE_MULTIPLE) {
                    if (count >= 0) {
                        val length = adapter.itemCount
                        for (i in 0 until length) {
                            recyclerView.setItemChecked(i, pickerManager!!.isItemChecked(adapter.getItemId(i)), false)
                        }
                    }
                    updateSelectAllState()
                    setSelectAllEnabled(true)
                } else {
                    updateSelectAllState()
                    setSelectAllEnabled(false)
                }
            } else {
                updateSelectAllState()
                setSelectAllEnabled(false)
            }

            adapter.safeNotifyDataSetChanged()
            // Rebuilds the options menu so its items reflect the new selection.
            activity!!.invalidateOptionsMenu()
        }
    }

    /**
     * Queries one count(*) row over all tracks; the cursor's value is never read, since only the
     * load finishing triggers refreshSelectedItems.
     */
    private val allTrackCountCallbacks: LoaderManager.LoaderCallbacks<Cursor?> = object : LoaderManager.LoaderCallbacks<Cursor?> {
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor?> {
            val queryArgs: QueryArgs = SoundPickerAllTrackQueryArgs(false)
            return MusicCursorLoader(activity!!.applicationContext, queryArgs.uri,
                    arrayOf("count(*)"), queryArgs.selection, null, null)
        }

        override fun onLoadFinished(loader: Loader<Cursor?>, cursor: Cursor?) {
            refreshSelectedItems()
        }

        override fun onLoaderReset(loader: Loader<Cursor?>) {}
    }

    /**
     * Does nothing when the manager count is 0; otherwise copies the type-1 checked ids into a
     * list and hands it to RefreshSelectedItemsUpdateTask.
     */
    protected fun refreshSelectedItems() {
        if (pickerManager!!.count != 0) {
            val items = ArrayList<Long>()
            val checkedIds = getCheckedItemIds(1)
            if (checkedIds != null) {
                for (itemId in checkedIds) {
                    items.add(itemId)
                }
            }
            RefreshSelectedItemsUpdateTask(this@AbsMultipleItemPickerFragment,
                    pickerManager, selectAll, true).execute(items)
        }
    }

    /**
     * Coalesces requests while hidden: many calls made off-screen leave only the single flag, and
     * one post follows when the fragment becomes visible.
     */
    private fun scheduleSelectionUpdate() {
        if (userVisibleHint && view != null) {
            refreshPending = false
            handler.post(selectionUpdater)
        } else {
            refreshPending = true
        }
    }

    /**
     * The box is checked only when at least one row is checked and every valid row is. For
     * example, 5 of 5 is checked, 3 of 5 is not and 0 of 0 is not. The number shown comes from the
     * manager, not from the list.
     */
    private fun updateSelectAllState() {
        val selectedCount = checkableList!!.checkedItemCount
        selectAll!!.updateSelectAllView(selectAllViewHolder!!, pickerManager!!.checkedItemIds.size,
                selectedCount > 0 && selectedCount == checkableList!!.validItemCount)
        activity!!.invalidateOptionsMenu()
    }

    /**
     * A single position is written even if its id is not positive. A range is inclusive and skips
     * ids of 0 or below: 2..4 visits 2, 3 and 4. A reversed range changes nothing.
     */
    private fun setItemsChecked(startPosition: Int, endPosition: Int, checked: Boolean) {
        val adapter = adapter
        if (startPosition == endPosition) {
            pickerManager!!.setItemChecked(adapter.getItemId(startPosition), checked)
        } else if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                if (adapter.getItemId(i) > 0) {
                    pickerManager!!.setItemChecked(adapter.getItemId(i), checked)
                }
            }
        }
    }

    /**
     * No-op until the holder exists. If enabled is true but validItemCount is 0, the click
     * listener is attached yet the view is shown disabled.
     */
    protected fun setSelectAllEnabled(enabled: Boolean) {
        val viewHolder = selectAllViewHolder ?: return
        viewHolder.clickArea.setOnClickListener(if (enabled) selectAllClickListener else null)
        val itemCountValid = validItemCount == -1 || validItemCount > 0
        viewHolder.setViewEnabled(itemCountValid && enabled)
    }

    /**
     * Counts come from the manager, so they can differ from what the recycler view itself has
     * checked.
     */
    override fun getCheckedItemCount(): Int {
        return pickerManager!!.checkedItemIds.size
    }

    override fun getCheckedItemIds(checkedItemType: Int): LongArray {
        return pickerManager!!.getCheckedItemIdsInArray(checkedItemType)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        optionsMenu = MultipleItemPickerMenuGroup(this@AbsMultipleItemPickerFragment,
                R.menu.multiple_item_picker_kt)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Drops a pending selectionUpdater so it cannot run after destruction; pickerManager is null
     * if the view was never created.
     */
    override fun onDestroy() {
        handler.removeCallbacks(selectionUpdater)
        pickerManager?.removeOnUpdateCheckedItemsListener(updateCheckedItemsListener)
        super.onDestroy()
    }

    /**
     * The fields must be set before the loader and the listener start, because their callbacks
     * read them with !!. An activity that does not implement ISelectAll fails at the hard cast;
     * one without MultipleItemPickerManager fails at the listener registration.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        checkableList = CheckableListImpl(recyclerView)
        pickerManager = activity as? MultipleItemPickerManager
        selectAll = activity as ISelectAll
        selectAllViewHolder = selectAll!!.onCreateSelectAllViewHolder()
        setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
        setListSpaceTop(R.dimen.list_spacing_top)

        // need to get track count for select all
        loaderManager.initLoader(ALL_TRACK_CURSOR_ID, null, allTrackCountCallbacks)

        // One listener per fragment: a view created again does not register a second one.
        pickerManager!!.addOnUpdateCheckedItemsListener(updateCheckedItemsListener)
    }

    /**
     * Property initializers run during construction, so this object already exists when
     * onViewCreated registers it.
     */
    private val updateCheckedItemsListener = object : MultipleItemPickerManager.OnUpdateCheckedItemsListener {
        override fun onUpdateCheckedItems() {
            scheduleSelectionUpdate()
        }
    }

    /**
     * Writes the changed range into the manager, then recomputes select-all from the recycler's
     * checked count.
     */
    private val multipleModeListener: MultipleModeObservable.MultipleModeListener = object : MultipleModeObservable.MultipleModeListener {
        override fun onItemCheckedStateChanged(startPosition: Int, endPosition: Int, checked: Boolean) {
            setItemsChecked(startPosition, endPosition, checked)
            updateSelectAllState()
        }
    }

    /**
     * Hidden to visible always schedules an update; visible to visible schedules one only if an
     * earlier request was deferred.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && (refreshPending || !lastUserVisibleHint)) {
            scheduleSelectionUpdate()
        }
        lastUserVisibleHint = isVisibleToUser
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        super.onLoadFinished(loader, data)

        // In order to refresh list items, if support MultipleChoice mode
        scheduleSelectionUpdate()
    }

    /**
     * Every call registers multipleModeListener, which connects row check changes to the manager.
     */
    override fun setChoiceMode(choiceMode: Int) {
        super.setChoiceMode(choiceMode)
        recyclerView.addMultipleModeListener(multipleModeListener)
    }
}
