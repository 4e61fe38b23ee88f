/*
 * Shows track search results for the current query in a multiple-choice list and keeps row checks,
 * the select-all control and the done menu item in step with a selection held by the hosting
 * activity, which must implement both MultipleItemPickerManager and ISelectAll. onViewCreated
 * wires everything up: it casts the activity, sets multiple choice mode, starts an all-track count
 * loader and the list loader, and registers for manager updates. Each finished list load and each
 * manager update posts updateSelectAllRunnable, which copies the manager's checked state onto rows
 * and recomputes the select-all view. User checks flow the other way, as the multiple-mode
 * listener pushes changed position ranges into the manager. Choosing done returns the manager's
 * ids as a result extra and finishes the activity.
 */
package com.samsung.android.app.musiclibrary.ui.picker.multiple

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.ui.MultipleModeObservable
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.contents.MusicCursorLoader
import com.samsung.android.app.musiclibrary.ui.list.CheckableList
import com.samsung.android.app.musiclibrary.ui.list.CheckableListImpl
import com.samsung.android.app.musiclibrary.ui.list.ListItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter
import com.samsung.android.app.musiclibrary.ui.list.RoundItemDecoration
import com.samsung.android.app.musiclibrary.ui.list.SearchableAdapter
import com.samsung.android.app.musiclibrary.ui.list.emptyview.DefaultEmptyViewCreator
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerAllTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.list.query.soundpicker.SoundPickerSearchTrackQueryArgs
import com.samsung.android.app.musiclibrary.ui.list.search.SearchableFragment
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder
import com.samsung.android.app.musiclibrary.ui.provider.MediaContents
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager

open class SearchFragment : SearchableFragment<SearchFragment.SearchAdapter>() {
    private var customCheckableList: CheckableList? = null
    private var multipleItemPickerManager: MultipleItemPickerManager? = null
    private var customSelectAll: ISelectAll? = null
    private var selectAllViewHolder: SelectAllViewHolder? = null
    /**
     * Bound to the looper of the thread that builds the fragment; its posts defer select-all
     * recomputation and are removed in onDestroy.
     */
    private val handler = Handler()
    /**
     * -1 means not yet computed, and setSelectAllEnabled treats it like a positive count so select
     * all is not blocked before the first run; 0 always forces select all off.
     */
    private var validItemCount = -1

    // Counts all tracks; once loaded, the current selection is refreshed.
    private val allTrackCountLoaderCallbacks = object : LoaderManager.LoaderCallbacks<Cursor> {
        // Asks for a single count(*) column over the all-track selection; the count value itself
        // is never read, only the finish event is used.
        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            val queryArgs = SoundPickerAllTrackQueryArgs(false)
            return MusicCursorLoader(
                activity!!.applicationContext,
                queryArgs.uri,
                arrayOf("count(*)"),
                queryArgs.selection,
                null, null
            )
        }

        // The result cursor is ignored; the finish only leads to a refresh when the manager's
        // getCount() is nonzero.
        override fun onLoadFinished(loader: Loader<Cursor>, result: Cursor?) {
            if (multipleItemPickerManager!!.getCount() != 0) {
                refreshSelectedItems()
            }
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {}
    }

    private val multipleModeListener = object : MultipleModeObservable.MultipleModeListener {
        // from and to are adapter positions; the range is written to the manager before the
        // select-all view is redrawn, so the shown counts include this change.
        override fun onItemCheckedStateChanged(from: Int, to: Int, checked: Boolean) {
            setItemCheckedRange(from, to, checked)
            updateSelectAllView()
        }
    }

    private val selectAllClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Clicks while not resumed are dropped. The new state is the inverse of the checkbox,
            // so a fully checked list is cleared and any other state checks all rows.
            if (isResumed) {
                val checked = !selectAllViewHolder!!.checkBox.isChecked
                if (hasRecyclerView) {
                    setItemCheckedAll(checked)
                    SamsungAnalyticsManager.getInstance().sendScreenEventLog(getScreenId(), "1021")
                    return
                }
                // Without a recycler view there are no rows to check, so the valid count is marked
                // zero, which keeps select all disabled in setSelectAllEnabled.
                validItemCount = 0
                setSelectAllEnabled(false)
            }
        }
    }

    private val updateSelectAllRunnable = object : Runnable {
        // With no cursor or no recycler view, the manager's total is shown unchecked and select
        // all is disabled; otherwise validItemCount is read from the checkable list and select all
        // is disabled when no valid rows exist.
        override fun run() {
            val adapter = adapter
            val cursor = adapter.cursor
            val recyclerView = getRecyclerView()
            if (cursor == null || !hasRecyclerView) {
                validItemCount = 0
                customSelectAll!!.updateSelectAllView(
                    selectAllViewHolder!!,
                    multipleItemPickerManager!!.getCheckedItemIds().size,
                    false
                )
                setSelectAllEnabled(false)
            } else {
                validItemCount = customCheckableList!!.getValidItemCount()
                if (validItemCount <= 0) {
                    updateSelectAllView()
                    setSelectAllEnabled(false)
                } else {
                    val checkedCount = multipleItemPickerManager!!.getCount()
                    // Only in CHOICE_MODE_MULTIPLE are rows re-checked from the manager's ids, and only
                    // then is select all enabled. The last argument false suppresses listener
                    // callbacks, so this sync does not feed back into setItemCheckedRange.
                    if (recyclerView.choiceMode == AbsListView.CHOICE_MODE_MULTIPLE) {
                        // e.g. with 3 rows, positions 0, 1 and 2 are each set to whether the
                        // manager holds that row's id, so checks made under other keywords
                        // reappear on matching rows.
                        if (checkedCount >= 0) {
                            val itemCount = adapter.itemCount
                            var position = 0
                            while (true) {
                                if (position >= itemCount) {
                                    break
                                }
                                recyclerView.setItemChecked(
                                    position,
                                    multipleItemPickerManager!!.isItemChecked(adapter.getItemId(position)),
                                    false
                                )
                                position++
                            }
                        }
                        updateSelectAllView()
                        setSelectAllEnabled(true)
                    } else {
                        updateSelectAllView()
                        setSelectAllEnabled(false)
                    }
                }
                // Both non-empty cases rebind every row and rebuild the menu, so the done item's
                // visibility follows the latest count.
                adapter.notifyDataSetChanged()
                activity!!.invalidateOptionsMenu()
            }
        }
    }

    private val updateCheckedItemsListener = object : MultipleItemPickerManager.OnUpdateCheckedItemsListener {
        override fun onUpdateCheckedItems() {
            // Posting instead of running inline defers the recomputation until the manager's own
            // call has returned.
            handler.post(updateSelectAllRunnable)
        }
    }

    /**
     * Copies the manager's checked ids of type 1 into a list and starts
     * RefreshSelectedItemsUpdateTask with it, the manager and the select-all owner; nothing runs
     * when the manager's count is zero.
     */
    private fun refreshSelectedItems() {
        if (multipleItemPickerManager!!.getCount() != 0) {
            val checkedItemIds = getCheckedItemIds(1)
            val itemIds = ArrayList<Long>()
            if (checkedItemIds != null) {
                val checkedItemCount = checkedItemIds.size
                var order = 0
                while (order < checkedItemCount) {
                    itemIds.add(checkedItemIds[order])
                    order++
                }
            }
            RefreshSelectedItemsUpdateTask(this, multipleItemPickerManager, customSelectAll, true).execute(*arrayOf(itemIds))
        }
    }

    /**
     * The checkbox shows checked only when at least one row is checked and every valid row is: 5
     * of 5 shows checked, 0 of 0 does not. The number shown is the manager's total, which can
     * include ids outside the current results.
     */
    private fun updateSelectAllView() {
        val checkedItemCount = customCheckableList!!.getCheckedItemCount()
        customSelectAll!!.updateSelectAllView(
            selectAllViewHolder!!,
            multipleItemPickerManager!!.getCheckedItemIds().size,
            checkedItemCount > 0 && checkedItemCount == customCheckableList!!.getValidItemCount()
        )
        activity!!.invalidateOptionsMenu()
    }

    protected override fun createLayoutManager(): RecyclerView.LayoutManager {
        return MusicLinearLayoutManager(activity!!.applicationContext)
    }

    /**
     * listType is ignored; the query always follows the current search text.
     */
    protected override fun createQueryArgs(listType: Int): QueryArgs {
        return SoundPickerSearchTrackQueryArgs(getKeyword())
    }

    /**
     * The listener is added on every call; it is the path that routes user checks into the
     * manager.
     */
    override fun setChoiceMode(mode: Int) {
        super.setChoiceMode(mode)
        getRecyclerView().addMultipleModeListener(multipleModeListener)
    }

    /**
     * Counts come from the manager rather than the list, so checks made under earlier keywords
     * still count and keep the done item visible.
     */
    override fun getCheckedItemCount(): Int {
        return multipleItemPickerManager!!.getCheckedItemIds().size
    }

    override fun getCheckedItemIds(type: Int): LongArray {
        return multipleItemPickerManager!!.getCheckedItemIdsInArray(type)
    }

    override fun getKeyword(): String {
        return searchView.queryText
    }

    /**
     * A single position is written directly. For a range only rows with a positive id are written,
     * and a reversed range with from greater than to writes nothing; e.g. from 2 to 4 writes the
     * ids at positions 2, 3 and 4 that are above zero.
     */
    private fun setItemCheckedRange(from: Int, to: Int, checked: Boolean) {
        val adapter: RecyclerCursorAdapter<*> = adapter
        if (from == to) {
            multipleItemPickerManager!!.setItemChecked(adapter.getItemId(from), checked)
        } else if (from <= to) {
            for (index in from..to) {
                if (adapter.getItemId(index) > 0) {
                    multipleItemPickerManager!!.setItemChecked(adapter.getItemId(index), checked)
                }
            }
        }
    }

    /**
     * Needs both the request and a count not known to be zero: validItemCount -1 with enabled true
     * gives true, 0 gives false whatever is asked.
     */
    private fun setSelectAllEnabled(enabled: Boolean) {
        val viewEnabled = (validItemCount == -1 || validItemCount > 0) && enabled
        selectAllViewHolder!!.setViewEnabled(viewEnabled)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The screen id is set at attach time, before the view and the select-all click handler
        // that reads getScreenId() exist.
        initScreenIdHelper("522", null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.picker_search_kt, menu)
    }

    override fun onDestroy() {
        // The pending post and the manager listener are removed before the parent teardown, so
        // neither can run the runnable against a destroyed fragment.
        handler.removeCallbacks(updateSelectAllRunnable)
        multipleItemPickerManager?.removeOnUpdateCheckedItemsListener(updateCheckedItemsListener)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId != R.id.menu_picker_search_done) {
            super.onOptionsItemSelected(item)
        } else {
            val activity = activity
            val intent = Intent()
            // The caller receives every checked id held by the manager, not only those matching the
            // current keyword.
            intent.putExtra("extra_checked_item_ids", multipleItemPickerManager!!.getCheckedItemIdsInArray())
            activity!!.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Done is shown only while the manager holds at least one checked id.
        menu.findItem(R.id.menu_picker_search_done).isVisible = getCheckedItemCount() > 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = getRecyclerView()
        customCheckableList = CheckableListImpl(recyclerView)
        // These casts and the select-all holder must come first, since later steps and every
        // listener dereference them with !!; a host that does not implement both interfaces fails
        // here with a ClassCastException.
        multipleItemPickerManager = activity as MultipleItemPickerManager?
        customSelectAll = activity as ISelectAll?
        selectAllViewHolder = customSelectAll!!.onCreateSelectAllViewHolder()
        selectAllViewHolder!!.clickArea.setOnClickListener(selectAllClickListener)
        // CHOICE_MODE_MULTIPLE is set before the loaders start, so the first updateSelectAllRunnable
        // takes the branch that re-checks rows.
        setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
        setListSpaceTop(R.dimen.list_spacing_top)
        val divider = ListItemDecoration.Divider(insetEndResId = R.dimen.list_divider_inset_single_picker)
        getRecyclerView().addItemDecoration(ListItemDecoration(this, divider))
        val decoration = RoundItemDecoration(context!!)
        decoration.roundHelper.setRoundCorners(15)
        getRecyclerView().addItemDecoration(decoration)
        // Starts the all-track count loader; its finish may refresh the selected items through
        // refreshSelectedItems.
        getLoaderManager().initLoader(77777, null, allTrackCountLoaderCallbacks)
        // Manager updates arrive through the handler for the same reason as list loads: the
        // select-all state is recomputed once per post. One listener per fragment, so a view
        // created again does not register a second one.
        multipleItemPickerManager!!.addOnUpdateCheckedItemsListener(updateCheckedItemsListener)
        setEmptyViewCreator(DefaultEmptyViewCreator(this, R.string.no_results))
        // The list stays hidden and select all disabled until the first load finishes and the
        // posted runnable recomputes them.
        setListShown(false)
        setSelectAllEnabled(false)
        initListLoader(getListType())
    }

    protected override fun onCreateAdapter(): SearchAdapter {
        val builder = SearchAdapter.Builder(this)
        // setThumbnailKey is called twice with the same key; the second call also supplies the
        // album art content URI.
        builder.setThumbnailKey("album_id")
        builder.setWinsetUiEnabled(true)
        builder.setThumbnailKey("album_id", MediaContents.AlbumArt.MEDIA_PROVIDER_CONTENT_URI)
        return builder.build()
    }

    override fun onLoadFinished(l: Loader<Cursor>, c: Cursor?) {
        super.onLoadFinished(l, c)
        // The parent handles the new cursor first, and the select-all sync is posted to run after
        // that.
        handler.post(updateSelectAllRunnable)
    }

    override fun getListType(): Int {
        // Fixed list type handed to initListLoader in onViewCreated.
        return 1048613
    }

    class SearchAdapter(builder: SearchableAdapter.AbsBuilder<*>) :
        SearchableAdapter<SearchableAdapter.ViewHolder>(builder) {
        class Builder(fragment: Fragment) : AbsBuilder<Builder>(fragment) {
            protected override fun self(): Builder {
                return this
            }

            override fun build(): SearchAdapter {
                return SearchAdapter(this)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
            itemView: View?
        ): ViewHolder {
            // Reuses a supplied item view, else inflates the default row from the fragment's
            // activity without attaching it to parent.
            val view = itemView
                ?: LayoutInflater.from(fragment.activity).inflate(R.layout.music_ui_list_item_default, parent, false)
            return ViewHolder(this, view, viewType)
        }
    }

    companion object
}
