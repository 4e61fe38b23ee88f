/*
 * Shows cursor data from LoaderManager in a MusicRecyclerView, using an adapter, layout manager
 * and query that each subclass supplies. Load results for registered ids go through
 * ListLoaderCallbacksWrapper. It toggles the empty view and drops item animation on the first
 * load, then onLoadFinished wraps the data in one-row header and footer cursors before swapping it
 * into the adapter. After that, item-count, play-all and select-all views are updated. The choice
 * mode set by applyChoiceMode decides which click wrappers and action-mode listener are installed.
 * The recycler view and adapter are lateinit and assigned in onViewCreated, so most methods need
 * the view to exist first.
 */
package com.samsung.android.app.musiclibrary.ui.list

import android.app.Activity
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.view.ActionMode
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.app.music.support.android.os.DebugCompat
import com.samsung.android.app.musiclibrary.R
import com.samsung.android.app.musiclibrary.core.manager.PrimaryColor.IPrimaryColorManager
import com.samsung.android.app.musiclibrary.ui.AbstractObservers
import com.samsung.android.app.musiclibrary.ui.BaseFragment
import com.samsung.android.app.musiclibrary.ui.ContextMenuObservable
import com.samsung.android.app.musiclibrary.ui.Deleteable
import com.samsung.android.app.musiclibrary.ui.ListActionModeObservable
import com.samsung.android.app.musiclibrary.ui.MultipleModeObservable
import com.samsung.android.app.musiclibrary.ui.OnKeyObservable
import com.samsung.android.app.musiclibrary.ui.SettingFontChangeManager
import com.samsung.android.app.musiclibrary.ui.analytics.SamsungAnalyticsManager
import com.samsung.android.app.musiclibrary.ui.analytics.ScreenIdGetter
import com.samsung.android.app.musiclibrary.ui.contents.MusicCursorLoader
import com.samsung.android.app.musiclibrary.ui.database.CustomMergeCursor
import com.samsung.android.app.musiclibrary.ui.database.ShowButtonBackgroundSettingObserver
import com.samsung.android.app.musiclibrary.ui.debug.iLog
import com.samsung.android.app.musiclibrary.ui.extension.setOutlineStrokeEnabled
import com.samsung.android.app.musiclibrary.ui.list.cardview.CardViewManager
import com.samsung.android.app.musiclibrary.ui.list.cardview.CardViewable
import com.samsung.android.app.musiclibrary.ui.list.playall.IPlayAll
import com.samsung.android.app.musiclibrary.ui.list.playall.PlayAllButtonViewManager
import com.samsung.android.app.musiclibrary.ui.list.query.QueryArgs
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ActionModeController
import com.samsung.android.app.musiclibrary.ui.list.selectmode.CheckBoxAnimator
import com.samsung.android.app.musiclibrary.ui.list.selectmode.ISelectAll
import com.samsung.android.app.musiclibrary.ui.list.selectmode.SelectAllViewHolder
import com.samsung.android.app.musiclibrary.ui.menu.ActionModeMenu
import com.samsung.android.app.musiclibrary.ui.menu.BottomBarMenuManager
import com.samsung.android.app.musiclibrary.ui.util.DefaultUiUtils
import com.samsung.android.app.musiclibrary.ui.widget.MusicLinearLayoutManager
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView

import java.lang.reflect.InvocationTargetException

/**
 * Field initializers pass this to ListLoaderCallbacksWrapper while the object is still being
 * constructed. T is the adapter type that onCreateAdapter returns and that every list operation
 * goes through.
 */
@Suppress("LeakingThis")
abstract class RecyclerViewFragment<T : RecyclerCursorAdapter<*>> : BaseFragment(), LoaderManager.LoaderCallbacks<Cursor>, ActionModeController,
        ListInfoGetter, IndexViewObservable, RecyclerViewableList,
        CheckBoxAnimatableList, ReorderableList, Deleteable, CheckableList, Playable, Shareable,
        CardViewControllable, ListItemChecker, ScreenIdGetter {
    companion object {
        private const val TAG = "UiList"

        /**
         * Saved-state keys written by onSaveInstanceState; they are read back in onCreate, except
         * KEY_DELETE_REQUESTED, which onViewCreated reads.
         */
        private const val KEY_IS_SHOWN_ACTION_MODE_MENU = "key_is_shown_action_mode_menu"
        private const val KEY_RESTORE_ACTION_MODE = "key_restore_action_mode"
        private const val KEY_RESTORE_REORDER_ENABLED = "key_restore_reorder_enabled"
        private const val KEY_MENU_VISIBLE = "key_menu_visible"
        private const val KEY_DELETE_REQUESTED = "key_delete_requested"

        /**
         * View types for headers registered with adapter.addHeaderView; onLoadFinished encodes
         * them into the id column of synthetic header rows.
         */
        private const val HEADER_VIEW_TYPE_LIST_SPACE_TOP = -2001
        private const val HEADER_VIEW_TYPE_PLAY_BUTTON = -1999

        /**
         * Custom choice mode beyond AbsListView's built-in ones; in it a plain click starts action
         * mode, and unchecking every item ends it.
         */
        private const val CHOICE_MODE_MULTIPLE_MODAL_2 = 4

        /**
         * Default loader update throttle in milliseconds; throttleTime starts from it.
         */
        @JvmField
        val BASE_THROTTLE_TIME = 2000L

        /**
         * Gates the verbose debug logging of loader creation, restarts and list-shown changes.
         */
        private val debugEnabled = DebugCompat.isProductDev()
        /**
         * Calls hasRunningLoaders on the given LoaderManager by reflection. Any of the four caught
         * reflection failures is logged and reported as false, so the caller then skips starting
         * deferred fragments.
         */
        private fun hasRunningLoaders(loaderManager: LoaderManager): Boolean {
            try {
                val lmClass = Class.forName("android.support.v4.app.LoaderManagerImpl")
                val hasRunningLoadersMethod = lmClass.getDeclaredMethod("hasRunningLoaders")
                return hasRunningLoadersMethod.invoke(loaderManager) as Boolean
            } catch (e: ClassNotFoundException) {
                iLog.w(TAG, "hasRunningLoader failed | " + e.message)
            } catch (e: NoSuchMethodException) {
                iLog.w(TAG, "hasRunningLoader failed | " + e.message)
            } catch (e: InvocationTargetException) {
                iLog.w(TAG, "hasRunningLoader failed | " + e.message)
            } catch (e: IllegalAccessException) {
                iLog.w(TAG, "hasRunningLoader failed | " + e.message)
            }
            return false
        }

        /**
         * Invokes startPendingDeferredFragments on the fragment's child fragment manager by
         * reflection. It is made accessible first so a non-public method can still be called. A
         * null fragment returns at once, and the caught reflection failures are only logged.
         */
        private fun startPendingDeferredFragments(fragment: Fragment?) {
            if (fragment == null) {
                return
            }
            try {
                val fmClass = Class.forName("android.support.v4.app.FragmentManagerImpl")
                val noArgMethod = fmClass.getDeclaredMethod("startPendingDeferredFragments")
                noArgMethod.isAccessible = true
                noArgMethod.invoke(fragment.childFragmentManager)
            } catch (e: ClassNotFoundException) {
                iLog.w(TAG, "startPendingDeferredFragments failed | " + e.message)
            } catch (e: NoSuchMethodException) {
                iLog.w(TAG, "startPendingDeferredFragments failed | " + e.message)
            } catch (e: InvocationTargetException) {
                iLog.w(TAG, "startPendingDeferredFragments failed | " + e.message)
            } catch (e: IllegalAccessException) {
                iLog.w(TAG, "startPendingDeferredFragments failed | " + e.message)
            }

        }
    }

    /**
     * Told validItemCount after each accepted load, and once on registration when the adapter
     * already has items.
     */
    interface OnItemCountListener {
        fun onItemCountChanged(count: Int)
    }

    /**
     * Supplies the column and comparison rule that IndexViewManager uses to build the index from
     * the cursor.
     */
    interface IndexViewable {
        fun getColumnName(): String
        fun getCompareRule(): Int
    }

    /**
     * Receives the show-button-background setting; the adapter and the play-all manager are
     * registered as showables.
     */
    interface ButtonBackgroundShowable {
        fun showButtonBackground(must: Boolean)
    }

    /**
     * When set, it takes precedence over emptyViewLayoutId for building the empty view.
     */
    interface EmptyViewCreator {
        fun createEmptyView(): View
    }

    /**
     * Pushes the larger-font size id into the adapter; added in onStart and removed in onStop.
     */
    private val largerFontListener = object : SettingFontChangeManager.OnLargerFontChangeListener {
        override fun onLargerFontChanged(largerFontSizeId: Int) {
            adapter.largerFontSizeId = largerFontSizeId
        }
    }

    /**
     * Added in onViewCreated and removed in onDestroyView, so recyclerView is initialized whenever
     * it fires.
     */
    private val primaryColorListener = object : IPrimaryColorManager.OnPrimaryColorChangedListener {
        override fun onPrimaryColorChanged(primaryColor: Int) {
            recyclerView.setPrimaryColor(primaryColor)
            indexViewManager?.setPrimaryColor(primaryColor)
        }
    }

    /**
     * Caches the value in showButtonBackground so showables added later receive it immediately.
     */
    private val settingValueListener = object : ShowButtonBackgroundSettingObserver.OnSettingValueChangeListener {
        override fun onChange(must: Boolean) {
            showButtonBackground = must
            buttonBackgroundShowables.forEach { it.showButtonBackground(must) }
        }
    }

    /**
     * Sets the adapter's down-key flag for DPAD down and Tab; returns false so the key still
     * reaches other handlers.
     */
    private val keyListener = object : OnKeyObservable.OnKeyListener {
        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_TAB) && ::adapter.isInitialized) {
                adapter.setIsDownKeyPerforming(true)
            }
            return false
        }

        // Clears the down-key flag and schedules a full refresh 500 ms later. Removing the pending
        // runnable first means a burst of key releases ends in a single refresh after the last
        // one. It only does this while the fragment is visible to the user.
        override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
            if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_TAB) && ::adapter.isInitialized) {
                adapter.setIsDownKeyPerforming(false)
                if (userVisibleHint && ::recyclerView.isInitialized) {
                    recyclerView.removeCallbacks(notifyRunnable)
                    recyclerView.postDelayed(notifyRunnable, 500L)
                }
            }
            return false
        }
    }

    /**
     * Backing field for cardViewManager; it stays null until first read, so playCardViewItem does
     * nothing before then.
     */
    private var _cardViewManager: CardViewManager? = null

    // Created on first use, released in onDestroyView()
    protected val cardViewManager: CardViewManager
        get() {
            if (_cardViewManager == null) {
                _cardViewManager = CardViewManager(this)
            }
            return _cardViewManager!!
        }

    /**
     * Posted by the key listener; it rebinds every visible row after down-key navigation ends.
     */
    private val notifyRunnable: Runnable = Runnable {
        adapter.safeNotifyDataSetChanged()
    }

    /**
     * Created by applyChoiceMode for the two modal choice modes only.
     */
    private lateinit var actionModeListener: ActionModeListenerImpl
    private var settingObserver: ShowButtonBackgroundSettingObserver? = null
    /**
     * Creates select-all holders and updates their count and checkbox; the select-all paths
     * dereference it with !!.
     */
    private var selectAll: ISelectAll? = null
    private var actionMode: Boolean = false

    private var listActionModeListener: ListActionModeObservable.OnListActionModeListener? = null
    private var checkBoxAnimator: CheckBoxAnimator? = null
    private lateinit var playAllButtonViewManager: PlayAllButtonViewManager
    private var indexViewManager: IndexViewManager? = null
    private var deleteable: Deleteable? = null
    private lateinit var checkableList: CheckableList
    private lateinit var reorderManager: ReorderManager
    private var multiSelectionController: MultiSelectionController? = null
    private var screenIdHelper: ListScreenIdHelper? = null

    /**
     * Chooses fade animations, instead of cleared animations, when setListShown switches
     * containers.
     */
    private var animateListShown: Boolean = false
    /**
     * When false, setListShown hides the progress container even when the list is being hidden.
     */
    private var progressHiddenOnShow: Boolean = false

    /**
     * Last loader created through loaderCallbacks; deleteItems starts it again if it is stopped.
     */
    private var listLoader: Loader<Cursor>? = null

    /**
     * When true, a load with zero rows does not switch from progress to the list.
     */
    private var waitForData: Boolean = false
    /**
     * Holds the item animator while the fragment is hidden from the user; it is put back when the
     * fragment becomes visible.
     */
    private var itemAnimatorBackup: RecyclerView.ItemAnimator? = null

    private var progressContainer: View? = null
    private var listContainer: ViewGroup? = null
    /**
     * -1 means no layout; with neither a layout nor a creator, no empty view is ever shown.
     */
    private var emptyViewLayoutId: Int = -1
    private var emptyTextId: Int = -1
    private var emptyView: View? = null

    private lateinit var recyclerView: MusicRecyclerView
    lateinit var adapter: T
        private set

    private var fontChangeManager: SettingFontChangeManager? = null
    private var emptyViewCreator: EmptyViewCreator? = null
    private var primaryColorManager: IPrimaryColorManager? = null
    private var onKeyObservable: OnKeyObservable? = null
    /**
     * Null until the setting observer reports, so new showables get nothing replayed before the
     * first report.
     */
    private var showButtonBackground: Boolean? = null

    private var onItemClickListener: RecyclerCursorAdapter.OnItemClickListener? = null
    private var onItemLongClickListener: RecyclerCursorAdapter.OnItemLongClickListener? = null
    private var selectAllViewHolder: SelectAllViewHolder? = null
    private lateinit var shareable: Shareable
    private var actionModeMenu: ActionModeMenu? = null
    /**
     * Restored from saved state; the next accepted load reopens the action-mode overflow menu once
     * and clears it.
     */
    private var isShownActionModeMenu = false
    /**
     * When true, initSelectAll shows the checkbox without animation; it is then cleared so later
     * action modes animate.
     */
    private var restoreActionMode = false
    /**
     * Applied once in onViewCreated and then reset, so only the first view after restoring uses
     * it.
     */
    private var restoreReorderEnabled = false
    /**
     * Ids started through initListLoader; load results for any other id are ignored by both
     * onLoadFinished paths.
     */
    private val loaderIds = HashSet<Int>()
    private val fragmentLoaderIds = HashSet<Int>()
    /**
     * These three lists are cleared in every onViewCreated, so entries tied to a destroyed view do
     * not survive view recreation.
     */
    private val viewEnablers = ArrayList<ViewEnabler>()
    private val buttonBackgroundShowables = ArrayList<ButtonBackgroundShowable>()
    private val itemCountListeners = ArrayList<OnItemCountListener>()
    private val indexViewObservers = OnIndexViewObservers()

    /**
     * True until the first accepted load, which runs without an item animator.
     */
    private var firstLoad = true
    /**
     * Saved and restored so a menu hidden before recreation stays hidden afterwards.
     */
    private var menuVisible: Boolean = true
    /**
     * Starts true; setListShown returns early when the state is unchanged, so the first call with
     * true does nothing.
     */
    private var listShown: Boolean = true
    private var playable: Playable? = null

    /**
     * Read in onCreateLoader, so a change only affects loaders created or restarted afterwards.
     */
    internal var throttleTime = BASE_THROTTLE_TIME

    /**
     * Callbacks for ids in loaderIds; it records listLoader and runs the shared post-load steps.
     */
    private val loaderCallbacks = ListLoaderCallbacksWrapper(this)

    protected val hasAdapter: Boolean
        get() = ::adapter.isInitialized

    protected val hasRecyclerView: Boolean
        get() = ::recyclerView.isInitialized

    /**
     * Always true here, so onLoadFinished only checks dataCount and waitForData.
     */
    protected val isListShowable: Boolean
        get() = true

    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager

    protected abstract fun createQueryArgs(loaderId: Int): QueryArgs

    protected abstract fun onCreateAdapter(): T

    protected open fun onEmptyViewAdded(emptyView: View?) {}

    /**
     * Builds a one-row cursor with dataCursor's columns. Column 0 gets an id encoded from the view
     * type and position, and every other column gets -1. For three columns the row is
     * [convertToId(type, index), -1, -1]. The caller only uses it when the data has at least one
     * column; otherwise the row would be longer than the column list.
     */
    protected fun createHeaderCursor(headerViewType: Int, dataCursor: Cursor, indexFromHeaderGroup: Int): Cursor {
        val resultCursor = MatrixCursor(dataCursor.columnNames)
        val headerRow = ArrayList<Any>()
        headerRow.add(RecyclerCursorAdapter.convertToId(headerViewType, indexFromHeaderGroup))
        for (i in 1 until dataCursor.columnNames.size) {
            headerRow.add(-1)
        }
        resultCursor.addRow(headerRow)
        return resultCursor
    }

    /**
     * Replays the cached setting, if any, before registering, so the showable starts in the
     * current state.
     */
    fun addButtonBackgroundShowable(buttonBackgroundShowable: ButtonBackgroundShowable) {
        showButtonBackground?.also {
            buttonBackgroundShowable.showButtonBackground(it)
        }
        buttonBackgroundShowables.add(buttonBackgroundShowable)
    }

    /**
     * Reports the current index visibility right away when an index view exists, so the listener
     * does not wait for the next change.
     */
    override fun addOnIndexViewVisibleChangedListener(listener: IndexViewManager.OnIndexViewVisibleChangedListener) {
        indexViewObservers.add(listener)
        indexViewManager?.also {
            listener.onVisibleChanged(it.visible)
        }
    }

    /**
     * Reports validItemCount at once only when the adapter has items; it needs the adapter from
     * onViewCreated.
     */
    fun addOnItemCountListener(listener: OnItemCountListener) {
        if (this.adapter.itemCount > 0) {
            listener.onItemCountChanged(validItemCount)
        }
        itemCountListeners.add(listener)
    }

    /**
     * New enablers start disabled while action mode is active, matching what onCreateActionMode
     * does for existing ones.
     */
    fun addViewEnabler(enabler: ViewEnabler) {
        enabler.setViewEnabled(!isActionMode)
        viewEnablers.add(enabler)
    }

    /**
     * Records the id so results pass the loaderIds checks; initLoader reuses an existing loader
     * with that id instead of creating one.
     */
    protected open fun initListLoader(loaderId: Int) {
        loaderIds.add(loaderId)
        loaderManager.initLoader(loaderId, null, this.loaderCallbacks).also {
            if (debugEnabled)
                iLog.d(TAG, "$this initListLoader() loader=$it, l.isReset()=${it?.isReset}, loaderManager=$loaderManager")
        }
    }

    /**
     * Creates the empty view once, from the creator if one is set, or else from the layout id. The
     * layout must contain R.id.no_item_text or this throws. With neither source, emptyView stays
     * null and visibility is left alone. Showing the empty state always ends any action mode.
     */
    protected fun setEmptyViewShown(shown: Boolean) {
        if (shown) {
            if (emptyView == null) {
                emptyViewCreator?.also {
                    emptyView = it.createEmptyView()
                    listContainer!!.addView(emptyView)
                    onEmptyViewAdded(emptyView)
                } ?: let {
                    if (emptyViewLayoutId != -1) {
                        emptyView = LayoutInflater.from(activity).inflate(emptyViewLayoutId, listContainer, false)
                        val textShower = emptyView!!.findViewById<TextView>(R.id.no_item_text)
                                ?: throw RuntimeException("no item view must contains R.id.no_item_text")
                        textShower.setText(emptyTextId)
                        listContainer!!.addView(emptyView)
                        onEmptyViewAdded(emptyView)
                    }
                }
            }

            emptyView?.also {
                // INVISIBLE keeps the recycler view's layout in place while the empty view covers
                // it.
                recyclerView.visibility = View.INVISIBLE
                it.visibility = View.VISIBLE
            }

            finishActionMode()
        } else {
            emptyView?.also {
                recyclerView.visibility = View.VISIBLE
                it.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the list loader again if it is stopped, so the deletion is reflected by a reload, and
     * then delegates the delete.
     */
    override fun deleteItems() {
        iLog.d(TAG, "$this deleteItems() deleteable=$deleteable, loader=${listLoader?.isStarted}")
        listLoader?.also { loader ->
            if (!loader.isStarted) {
                loader.startLoading()
            }
        }
        deleteable?.deleteItems()
    }

    /**
     * Choice modes set this way are treated as not coming from a card, so modal modes create a
     * checkbox animator.
     */
    protected open fun setChoiceMode(choiceMode: Int) {
        applyChoiceMode(choiceMode, false)
    }

    /**
     * Does nothing when no action mode is running.
     */
    override fun finishActionMode() {
        val actionMode = recyclerView.actionMode
        iLog.d(TAG, "$this finishActionMode() actionMode=$actionMode")
        actionMode?.finish()
    }

    override fun getCheckBoxAnimator(): CheckBoxAnimator? = checkBoxAnimator

    override fun getCheckedItemCount() = checkableList.checkedItemCount

    override fun getCheckedItemIds(type: Int): LongArray = checkableList.getCheckedItemIds(type)

    override fun getCheckedItemIdsAsync(type: Int, onItemIdFinished: CheckedItemIdListener) {
        checkableList.getCheckedItemIdsAsync(type, onItemIdFinished)
    }

    override fun getRecyclerView(): MusicRecyclerView = recyclerView

    /**
     * Falls back to "-1" until initScreenIdHelper has been called.
     */
    override fun getScreenId(): String = screenIdHelper?.getScreenId() ?: (-1).toString()

    override fun getValidItemCount() = checkableList.validItemCount

    /**
     * Derived from the recycler view's current action mode, so it is false before any action mode
     * starts.
     */
    val isActionMode: Boolean
        get() = recyclerView.actionMode != null

    /**
     * Each cast gives null when the activity lacks that interface, and every user of these fields
     * null-checks them.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        logTag = "UiList"
        logEnabled = true
        listActionModeListener = activity as? ListActionModeObservable.OnListActionModeListener
        fontChangeManager = activity as? SettingFontChangeManager
        onKeyObservable = activity as? OnKeyObservable
        primaryColorManager = activity as? IPrimaryColorManager
    }

    /**
     * Creates the setting observer that onStart and onStop require, and restores the flags saved
     * in onSaveInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        settingObserver = ShowButtonBackgroundSettingObserver(activity!!.contentResolver)
        savedInstanceState?.also {
            isShownActionModeMenu = it.getBoolean(KEY_IS_SHOWN_ACTION_MODE_MENU, false)
            restoreActionMode = it.getBoolean(KEY_RESTORE_ACTION_MODE, false)
            restoreReorderEnabled = it.getBoolean(KEY_RESTORE_REORDER_ENABLED, false)

            // onSaveInstanceState always writes this key, so a restored menu is hidden only if it
            // was hidden before.
            if (!it.getBoolean(KEY_MENU_VISIBLE)) {
                setMenuVisibility(false)
            }
        }
    }

    /**
     * Runs only outside action mode. It switches to single choice, checks the long-pressed row,
     * and restores the previous choice mode when the menu closes. The listener removes itself on
     * close, so each menu adds and removes exactly one. The activity cast throws if the activity
     * does not implement ContextMenuObservable.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (recyclerView.actionMode == null) {
            val oldChoiceMode = recyclerView.choiceMode
            val contextMenuObservable = activity as ContextMenuObservable
            recyclerView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            setItemChecked(recyclerView.getChildAdapterPosition(v), true)
            contextMenuObservable.addContextMenuListener(object : ContextMenuObservable.ContextMenuListener {
                override fun onContextMenuClosed(menu: Menu) {
                    contextMenuObservable.removeContextMenuListener(this)
                    recyclerView.choiceMode = oldChoiceMode
                }
            })
            super.onCreateContextMenu(menu, v, menuInfo)
        }
    }

    /**
     * Builds a MusicCursorLoader from the subclass's QueryArgs for this id, using the application
     * context and the current throttleTime.
     */
    override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
        val queryArgs = createQueryArgs(loaderId)
        if (debugEnabled) {
            iLog.d(TAG, "$this onCreateLoader() id=$loaderId, uri=${queryArgs.uri}, projection=${queryArgs.projection?.joinToString()}," +
                    " selection=${queryArgs.selection}, selectionArgs=${queryArgs.selectionArgs?.joinToString()}, throttle=$throttleTime")
        }
        return MusicCursorLoader(
            activity!!.applicationContext,
            queryArgs.uri,
            queryArgs.projection,
            queryArgs.selection,
            queryArgs.selectionArgs,
            queryArgs.orderBy
        ).also {
            it.setUpdateThrottle(throttleTime)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        iLog.d(true, TAG, "$this onCreateView()")
        return inflater.inflate(R.layout.music_ui_recycler_view_list, container, false)
    }

    /**
     * Marks the adapter's data invalid once the fragment is destroyed, if an adapter was ever
     * created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (hasAdapter) adapter.isDataValid = false
    }

    /**
     * Drops view-scoped managers so a recreated view gets new ones; the color listener must go
     * before the recycler view is gone.
     */
    override fun onDestroyView() {
        primaryColorManager?.removePrimaryColorChangedListener(primaryColorListener)
        _cardViewManager = null
        indexViewManager = null
        super.onDestroyView()
    }

    /**
     * Removes the adapter's cursor when the loader is reset.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        this.adapter.swapCursor(null)
    }

    /**
     * Unregisters keys and stops scrolling and running item animations before pausing.
     */
    override fun onPause() {
        onKeyObservable?.removeOnKeyListener(keyListener)
        recyclerView.stopScroll()
        recyclerView.itemAnimator?.endAnimations()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onKeyObservable?.addOnKeyListener(keyListener)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Action-mode state is saved only while an action mode is active.
        if (hasRecyclerView && recyclerView.actionMode != null) {
            val actionMenuView = DefaultUiUtils.getActionMenuView(activity)
            outState.putBoolean(KEY_IS_SHOWN_ACTION_MODE_MENU, actionMenuView?.isOverflowMenuShowing ?: false)
            outState.putBoolean(KEY_RESTORE_ACTION_MODE, true)
            outState.putBoolean(KEY_RESTORE_REORDER_ENABLED, adapter.isReorderEnabled)
            (recyclerView.itemAnimator as? MusicDefaultItemAnimator)?.also {
                outState.putBoolean(KEY_DELETE_REQUESTED, it.isDeleteRequested)
            }
        }

        // Saved unconditionally, so onCreate can restore it on every recreation.
        outState.putBoolean(KEY_MENU_VISIBLE, menuVisible)
    }

    override fun onStart() {
        super.onStart()
        settingObserver!!.setOnContentChangeListener(settingValueListener)
        fontChangeManager?.addOnLargerFontChangeListener(largerFontListener)
    }

    override fun onStop() {
        settingObserver!!.setOnContentChangeListener(null)
        fontChangeManager?.removeOnLargerFontChangeListener(largerFontListener)
        super.onStop()
    }

    /**
     * The order matters. The recycler view must exist before checkableList, and the adapter before
     * the enablers, showables and reorder state that use it. The lists are cleared first because
     * the fragment can outlive its previous view.
     */
    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)

        viewEnablers.clear()
        buttonBackgroundShowables.clear()
        itemCountListeners.clear()

        progressContainer = rootView.findViewById(R.id.progressContainer)
        listContainer = rootView.findViewById(R.id.listContainer)

        recyclerView = rootView.findViewById(R.id.recycler_view) as MusicRecyclerView
        checkableList = CheckableListImpl(recyclerView)

        this.adapter = onCreateAdapter()
        recyclerView.adapter = adapter

        recyclerView.layoutManager = createLayoutManager()
        recyclerView.seslSetGoToTopEnabled(userVisibleHint)
        recyclerView.setFastScrollEnabled(true)
        // Keeps up to 20 recycled holders of view type 1.
        recyclerView.recycledViewPool.setMaxRecycledViews(1, 20)
        recyclerView.setOutlineStrokeEnabled(true)

        addViewEnabler(adapter)

        addButtonBackgroundShowable(adapter)

        // Restores the saved reorder state once, then resets the flag so later views start with
        // reorder disabled.
        setReorderEnabled(restoreReorderEnabled)
        restoreReorderEnabled = false
        multiSelectionController = MultiSelectionController(this)
        addFragmentLifeCycleCallbacks(multiSelectionController!!)

        // The new animator carries over a delete request saved with the action-mode state.
        val animator = MusicDefaultItemAnimator(recyclerView)
        animator.setRemoveItemAnimatorFinishedListener {
            iLog.d(TAG, "${this@RecyclerViewFragment} onRemoveItemAnimatorFinished() deleteRequested=${animator.isDeleteRequested}")
        }
        savedInstanceState?.also {
            if (it.getBoolean(KEY_DELETE_REQUESTED, false)) animator.setDeleteRequested()
        }
        recyclerView.itemAnimator = animator

        primaryColorManager?.addPrimaryColorChangedListener(primaryColorListener)
    }

    /**
     * Does nothing while playable is null.
     */
    override fun play() {
        playable?.play()
    }

    override fun playCardViewItem(position: Int, listener: CardViewControllable.OnPlayCardViewListener) {
        _cardViewManager?.playCardViewItem(position, listener)
    }

    override fun removeOnIndexViewVisibleChangedListener(listener: IndexViewManager.OnIndexViewVisibleChangedListener) {
        indexViewObservers.remove(listener)
    }

    /**
     * Restarts every recorded loader with its own callbacks. It returns early when the fragment is
     * not added, since its LoaderManager cannot be used then.
     */
    open fun restartListLoader() {
        if (!isAdded) {
            iLog.w(TAG, "$this restartListLoader() failed | !isAdded")
            return
        }

        for (loaderId in loaderIds) {
            loaderManager.restartLoader(loaderId, null, this.loaderCallbacks)
        }

        for (loaderId in fragmentLoaderIds) {
            loaderManager.restartLoader(loaderId, null, this)
        }

        if (debugEnabled) {
            iLog.w(TAG, "$this restartListLoader() is called before mListLoaderId is initiated")
        }
    }

    fun setActionMode(actionMode: Boolean) {
        this.actionMode = actionMode
    }

    override fun setBixbyCrossSharePackages(packages: String) {
        if (::shareable.isInitialized) shareable.setBixbyCrossSharePackages(packages)
    }

    fun setCardViewable(cardViewable: CardViewable) {
        iLog.d(true, TAG, "$this setCardViewable() cardViewable=$cardViewable")
        cardViewManager.setCardViewable(cardViewable)
    }

    /**
     * The index view and fast scroll exclude each other: turning one on turns the other off.
     * Without an index view this only logs a warning.
     */
    fun setIndexViewEnabled(enabled: Boolean) {
        indexViewManager?.also {
            if (enabled) {
                recyclerView.setFastScrollEnabled(false)
                it.setIndexViewEnabled(true)
            } else {
                recyclerView.setFastScrollEnabled(true)
                it.setIndexViewEnabled(false)
            }
        } ?: iLog.w(TAG, "setIndexViewEnabled failed. indexViewManager is null")
    }

    /**
     * Negative positions are ignored, for example the -1 that getChildAdapterPosition returns for
     * a detached view.
     */
    override fun setItemChecked(position: Int, checked: Boolean) {
        if (position >= 0) recyclerView.setItemChecked(position, checked)
    }

    /**
     * Covers positions 0 to itemCount-1, including header and footer rows; with 10 items the range
     * is 0..9.
     */
    override fun setItemCheckedAll(checked: Boolean) {
        recyclerView.setItemChecked(0, adapter.itemCount - 1, checked)
    }

    /**
     * Throws if the view's progress container was not found. Unchanged states return early. For
     * example, with shown=true and no animation, progress becomes GONE and the list VISIBLE. When
     * progressHiddenOnShow is false, progress ends GONE in both branches.
     */
    fun setListShown(shown: Boolean) {
        if (debugEnabled) {
            iLog.d(TAG, "$this setListShown() shown=$shown")
        }
        if (progressContainer == null) {
            throw IllegalStateException("Can't be used with a custom content view")
        }
        if (listShown == shown) {
            return
        }

        val context = activity!!.applicationContext
        listShown = shown
        if (shown) {
            if (animateListShown) {
                progressContainer!!.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
                listContainer!!.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
            } else {
                progressContainer!!.clearAnimation()
                listContainer!!.clearAnimation()
            }
            progressContainer!!.visibility = View.GONE
            listContainer!!.visibility = View.VISIBLE
        } else {
            if (animateListShown) {
                progressContainer!!.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
                listContainer!!.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out))
            } else {
                progressContainer!!.clearAnimation()
                listContainer!!.clearAnimation()
            }

            progressContainer!!.visibility = View.VISIBLE
            listContainer!!.visibility = View.GONE
        }

        if (!progressHiddenOnShow) {
            progressContainer!!.visibility = View.GONE
        }
    }

    /**
     * Inflates a spacer whose height is the given dimension, or its width for a horizontal
     * MusicLinearLayoutManager. It is registered as a header, so it enters the data at the next
     * load, when onLoadFinished merges header rows.
     */
    fun setListSpaceTop(resId: Int): View {
        iLog.d(true, TAG, "$this setListSpaceTop()")
        val activity = activity
        val topFrame = LayoutInflater.from(activity).inflate(R.layout.music_ui_list_spacing_top, recyclerView, false)
        val lp = topFrame.layoutParams

        val lm = recyclerView.layoutManager
        val height = activity!!.resources.getDimensionPixelOffset(resId)
        if (lm is MusicLinearLayoutManager && lm.getOrientation() == RecyclerView.HORIZONTAL) {
            lp.width = height
        } else {
            lp.height = height
        }
        topFrame.layoutParams = lp

        adapter.addHeaderView(HEADER_VIEW_TYPE_LIST_SPACE_TOP, topFrame)

        return topFrame
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        iLog.d(TAG, "$this setMenuVisibility() menuVisible=$menuVisible")

        this.menuVisible = menuVisible

        super.setMenuVisibility(menuVisible)
    }

    /**
     * Creates the play-all holder and registers it with the adapter as enabler, showable and
     * header. Its label is updated with validItemCount after each load.
     */
    fun setPlayAll(playAll: IPlayAll) {
        iLog.d(true, TAG, "$this setPlayAll() playAll=$playAll")
        val holder = playAll.createPlayButtonHolder(recyclerView)

        playAllButtonViewManager = PlayAllButtonViewManager(playAll, holder)
        adapter.addViewEnabler(playAllButtonViewManager)
        adapter.addButtonBackgroundShowable(playAllButtonViewManager)
        adapter.addHeaderView(HEADER_VIEW_TYPE_PLAY_BUTTON, holder.itemView)
    }

    /**
     * While hidden, the item animator is detached after ending its animations, so data changes
     * apply without animating. It is reattached when the fragment becomes visible again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (hasRecyclerView) {
            recyclerView.seslSetGoToTopEnabled(userVisibleHint)
        }
        if (hasRecyclerView) {
            if (isVisibleToUser) {
                itemAnimatorBackup?.also { recyclerView.itemAnimator = it }
            } else {
                itemAnimatorBackup = recyclerView.itemAnimator
                itemAnimatorBackup?.endAnimations()
                recyclerView.itemAnimator = null
            }
        }
    }

    override fun share() {
        if (::shareable.isInitialized) shareable.share()
    }

    /**
     * Starts action mode only if none is running, so repeated calls do not restart it.
     */
    override fun startActionMode() {
        if (recyclerView.actionMode == null) {
            recyclerView.startActionMode()
        }
    }

    override fun startReorder(holder: RecyclerCursorAdapter.ViewHolder) {
        reorderManager.startReorder(holder)
    }

    protected fun clearListChoices() {
        recyclerView.clearChoices()
    }

    protected fun setReorderEnabled(enabled: Boolean) {
        adapter.setReorderEnabled(enabled)
    }

    /**
     * Only loads for recorded ids are handled. With headers or footers, the data is wrapped
     * between synthetic one-row cursors. For 1 header, 10 rows and 1 footer, the array is
     * [header(index 0), data, footer(index 1+10+0=11)], so each synthetic row carries its absolute
     * position.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        if (loaderIds.contains(loader.id)) {

            val headerCount = adapter.headerViewCount
            val footerCount = adapter.footerViewCount
            val dataCount = data?.count ?: 0

            iLog.d(true, TAG, "$this headerCount=" + headerCount + ", footerCount=" + footerCount + ", dataCount=" + dataCount)

            // A cursor with no columns would make the synthetic rows longer than the column list,
            // so that case swaps in the data unwrapped.
            if ((headerCount > 0 || footerCount > 0) && data != null && data.columnCount != 0) {
                val cursors = arrayOfNulls<Cursor>(headerCount + 1 + footerCount)
                for (headerIndex in 0 until headerCount) {
                    val headerViewType = adapter.getHeaderViewType(headerIndex)
                    cursors[headerIndex] = createHeaderCursor(headerViewType, data, headerIndex)
                    iLog.d(TAG, "$this viewType $headerViewType is added as header")
                }

                cursors[headerCount] = data

                for (footerIndex in 0 until footerCount) {
                    val footerViewType = adapter.getFooterViewType(footerIndex)
                    cursors[footerIndex + headerCount + 1] = createHeaderCursor(footerViewType, data, headerCount + dataCount + footerIndex)

                    iLog.d(TAG, "$this viewType $footerViewType is added as footer")
                }
                this.adapter.swapCursor(CustomMergeCursor(*cursors))
            } else {
                this.adapter.swapCursor(data)
            }

            // The index view receives the raw data, without header or footer rows.
            indexViewManager?.swapCursor(data)

            // The list replaces the progress view when rows arrived, or on any load unless
            // waitForData is set.
            if (isListShowable && (dataCount > 0 || !waitForData)) {
                setListShown(true)
            }
        }
    }

    override fun setItemChecked(from: Int, to: Int, checked: Boolean) {
        recyclerView.setItemChecked(from, to, checked)
    }

    /**
     * Clears the current empty view so the next empty state builds one from the creator.
     */
    protected fun setEmptyViewCreator(creator: EmptyViewCreator) {
        emptyView = null
        emptyViewCreator = creator
    }

    /**
     * Stores the subclass listener behind the wrapper, which decides first whether the click is a
     * checkbox toggle.
     */
    protected fun setOnItemClickListener(l: RecyclerCursorAdapter.OnItemClickListener) {
        onItemClickListener = l
        adapter.setOnItemClickListener(OnItemClickListenerWrapper())
    }

    /**
     * Sets the choice mode on both the recycler view and the adapter, then installs the listeners
     * for that mode. Each call adds another multiple-mode listener, and these listeners keep the
     * select-all view in step with the checked count.
     */
    protected fun applyChoiceMode(choiceMode: Int, fromCard: Boolean) {
        recyclerView.choiceMode = choiceMode
        adapter.setChoiceMode(choiceMode, fromCard)

        when (choiceMode) {
            AbsListView.CHOICE_MODE_SINGLE -> {
                adapter.setOnItemClickListener(OnItemClickListenerWrapper())
                recyclerView.addMultipleModeListener(object : MultipleModeObservable.MultipleModeListener {
                    override fun onItemCheckedStateChanged(from: Int, to: Int, checked: Boolean) {
                        selectAllViewHolder?.also {
                            val checkedItemCount = recyclerView.checkedItemCount
                            val validItemCount = validItemCount

                            selectAll!!.updateSelectAllView(it,
                                    checkedItemCount, checkedItemCount > 0 && checkedItemCount == validItemCount)
                        }
                    }
                })
            }
            // Puts a select-all view into the activity's action bar in place of the title and up
            // button; tapping it toggles all items.
            AbsListView.CHOICE_MODE_MULTIPLE -> {
                selectAll?.also {
                    val holder = it.onCreateSelectAllViewHolder()
                    val ab = activity?.actionBar
                    ab?.setCustomView(holder.itemView)
                    ab?.setDisplayShowCustomEnabled(true)
                    ab?.setDisplayHomeAsUpEnabled(false)
                    ab?.setDisplayShowTitleEnabled(false)

                    holder.clickArea.setOnClickListener {
                        setItemCheckedAll(!holder.checkBox.isChecked)
                    }
                    selectAllViewHolder = holder
                }

                adapter.setOnItemLongClickListener(OnItemLongClickListenerWrapper())
                adapter.setOnItemClickListener(OnItemClickListenerWrapper())

                recyclerView.addMultipleModeListener(object : MultipleModeObservable.MultipleModeListener {
                    override fun onItemCheckedStateChanged(from: Int, to: Int, checked: Boolean) {
                        selectAllViewHolder?.also {
                            val checkedItemCount = recyclerView.checkedItemCount
                            val validItemCount = validItemCount

                            selectAll!!.updateSelectAllView(it, checkedItemCount,
                                    checkedItemCount > 0 && checkedItemCount == validItemCount)
                        }
                    }
                })
            }
            // Both modal modes create the action-mode listener, plus a checkbox animator unless
            // the mode comes from a card. MODAL starts action mode on long click, while MODAL_2
            // also routes plain clicks through the wrapper.
            AbsListView.CHOICE_MODE_MULTIPLE_MODAL -> {
                if (!fromCard) checkBoxAnimator = CheckBoxAnimator(recyclerView)
                actionModeListener = ActionModeListenerImpl()
                recyclerView.setActionModeListener(actionModeListener)
                adapter.setOnItemLongClickListener(OnItemLongClickListenerWrapper())
            }
            CHOICE_MODE_MULTIPLE_MODAL_2 -> {
                if (!fromCard) checkBoxAnimator = CheckBoxAnimator(recyclerView)
                actionModeListener = ActionModeListenerImpl()
                recyclerView.setActionModeListener(actionModeListener)
                adapter.setOnItemClickListener(OnItemClickListenerWrapper())
            }
        }
    }

    /**
     * Only the first call creates the index manager. It applies the last primary color, forwards
     * visibility changes to registered observers and enables the index view.
     */
    protected fun setIndexViewable(indexable: IndexViewable, enabled: Boolean = true) {
        if (indexViewManager == null) {
            indexViewManager = IndexViewManager(this, listContainer!!, indexable, enabled)
            indexViewManager!!.setOnIndexViewVisibleChangedListener(object : IndexViewManager.OnIndexViewVisibleChangedListener {
                override fun onVisibleChanged(visible: Boolean) {
                    indexViewObservers.notifyStateChanged(visible)
                }
            })

            primaryColorManager?.also {
                indexViewManager!!.setPrimaryColor(it.lastPrimaryColor)
            }

            setIndexViewEnabled(true)
        }
    }

    /**
     * Must be called after onViewCreated, because it captures the current recycler view and
     * adapter; startReorder needs it first.
     */
    protected fun setReorderable(reorderable: ReorderManager.Reorderable, checker: ReorderableItemChecker? = null) {
        reorderManager = ReorderManager(recyclerView, adapter, reorderable, checker)
    }

    /**
     * Must be called before getScreenId returns anything other than "-1".
     */
    protected fun initScreenIdHelper(defaultScreenId: String, actionModeScreenId: String?) {
        screenIdHelper = ListScreenIdHelper(this, defaultScreenId, actionModeScreenId)
    }

    /**
     * Callbacks for loaders in loaderIds. It records the created loader and, after each accepted
     * load, runs the shared steps around the fragment's onLoadFinished.
     */
    private inner class ListLoaderCallbacksWrapper(private val fragment: RecyclerViewFragment<*>) : LoaderManager.LoaderCallbacks<Cursor> {
        override fun onCreateLoader(loaderId: Int, args: Bundle?): Loader<Cursor> {
            listLoader = this.fragment.onCreateLoader(loaderId, args)
            return listLoader!!
        }

        override fun onLoaderReset(loader: Loader<Cursor>) {
            this.fragment.onLoaderReset(loader)
        }

        override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
            val activity = this@RecyclerViewFragment.activity
            if (debugEnabled)
                iLog.d(TAG, "$fragment ListLoaderCallbacksWrapper.onLoadFinished() count=${data?.count}, id=${loader.id}, has it=${fragment.loaderIds.contains(
                    loader.id)}, activity=$activity")

            // Results are dropped when the fragment is detached or the id was not registered
            // through initListLoader.
            if (activity != null && fragment.loaderIds.contains(loader.id)) {
                // Null data counts as zero rows, so it also shows the empty view.
                setEmptyViewShown(data?.count ?: 0 == 0)

                val oldItemAnimator = recyclerView.itemAnimator
                // The first load swaps data without animation; the old animator is restored on the
                // next frame through post.
                if (firstLoad) recyclerView.itemAnimator = null
                fragment.onLoadFinished(loader, data)
                // Re-syncs checked positions by item id, since positions can shift when the cursor
                // changes.
                recyclerView.confirmCheckedPositionsById()

                if (firstLoad && oldItemAnimator != null) {
                    recyclerView.post { recyclerView.itemAnimator = oldItemAnimator }
                }
                firstLoad = false

                activity.invalidateOptionsMenu()

                // Reopens the overflow menu 50 ms later, once, if it was open when state was
                // saved.
                if (isShownActionModeMenu) {
                    recyclerView.postDelayed({
                        DefaultUiUtils.getActionMenuView(this@RecyclerViewFragment.activity)?.showOverflowMenu()
                        isShownActionModeMenu = false
                    }, 50L)
                }

                // If the parent fragment still has running loaders, it is asked to start its
                // deferred child fragments after this frame.
                val parentFragment = this@RecyclerViewFragment.parentFragment
                if (parentFragment != null) {
                    recyclerView.post {
                        if (hasRunningLoaders(LoaderManager.getInstance(parentFragment))) {
                            parentFragment.view?.post { startPendingDeferredFragments(parentFragment) }
                        }
                    }
                }

                // validItemCount is read only when someone needs it, then sent to every count
                // listener and to the play-all label.
                if (itemCountListeners.size > 0 || ::playAllButtonViewManager.isInitialized) {
                    val itemCount = validItemCount
                    itemCountListeners.forEach { it.onItemCountChanged(itemCount) }
                    if (::playAllButtonViewManager.isInitialized) playAllButtonViewManager.updatePlayButtonTextView(itemCount)
                }

                selectAllViewHolder?.also {
                    val checkedItemCount = recyclerView.checkedItemCount
                    val validItemCount = validItemCount

                    selectAll!!.updateSelectAllView(it, checkedItemCount,
                            checkedItemCount > 0 && checkedItemCount == validItemCount)
                }
            }
        }
    }

    /**
     * Drives the list's action mode. On create it enables adapter action mode and disables view
     * enablers; on destroy it reverses both. It also keeps the select-all holder and menu in step
     * with the checked items.
     */
    inner class ActionModeListenerImpl : MusicRecyclerView.ActionModeListener {
        private var selectAllHolder: SelectAllViewHolder? = null
        private var bottomBarMenuManager: BottomBarMenuManager<*>? = null

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return actionModeMenu?.onOptionsItemSelected(mode, item) ?: false
        }


        /**
         * When exactly one valid item exists it is checked automatically, so the action mode opens
         * with it selected.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            adapter.setActionModeEnabled(true)

            if (validItemCount == 1) setItemCheckedAll(true)

            initSelectAll(mode)

            actionModeMenu?.also {
                it.onCreateOptionsMenu(mode, menu, mode.menuInflater)
                bottomBarMenuManager = BottomBarMenuManager.newInstance(activity!!, menu, mode, this)
            }

            for (viewEnabler in viewEnablers) {
                viewEnabler.setViewEnabled(false)
            }

            listActionModeListener?.onListActionModeStarted(mode)

            if (recyclerView.choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2) {
                //Update selected state
                adapter.safeNotifyDataSetChanged()
            }

            return true
        }

        /**
         * Requires selectAll. It puts the select-all holder into the action-mode bar, animates the
         * checkbox in unless action mode is being restored, and makes taps toggle all items while
         * resumed.
         */
        fun initSelectAll(mode: ActionMode) {
            selectAllHolder = selectAll!!.onCreateSelectAllViewHolder()
            selectAllHolder!!.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

            mode.customView = selectAllHolder!!.itemView

            checkBoxAnimator?.also {
                it.showCheckBox(selectAllHolder!!.itemView, !restoreActionMode)
            }

            restoreActionMode = false

            selectAllHolder!!.clickArea.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (isResumed) {
                        setItemCheckedAll(!selectAllHolder!!.checkBox.isChecked)
                        SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, "1021")
                    }
                }
            })
        }

        /**
         * Ignores callbacks for a mode other than the recycler view's current one, so a stale mode
         * cannot undo the current one.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            if (recyclerView.actionMode != mode) {
                return
            }

            bottomBarMenuManager?.onDestroy()

            // With an animator, the checkbox is hidden with animation and the adapter is handed to
            // ActionModeDestroyAnimatorListener. Without one, the adapter leaves action mode at
            // once.
            checkBoxAnimator?.also { animator ->
                animator.hideCheckBox(selectAllHolder!!.itemView)
                animator.addCheckBoxAnimationListener(ActionModeDestroyAnimatorListener(animator, adapter))
            }


            if (checkBoxAnimator == null) {
                adapter.setActionModeEnabled(false)
            }

            for (viewEnabler in viewEnablers) {
                viewEnabler.setViewEnabled(true)
            }

            listActionModeListener?.onListActionModeFinished(mode)

            if (recyclerView.choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2) {
                //Update selected state
                adapter.safeNotifyDataSetChanged()
            }
        }

        /**
         * In MODAL_2, unchecking the last item ends action mode. Otherwise the select-all count
         * and the menu are refreshed, on the bottom-bar menu when one exists.
         */
        override fun onItemCheckedStateChanged(mode: ActionMode?) {
            if (mode != null) {
                val checkedItemCount = recyclerView.checkedItemCount
                val validItemCount = validItemCount

                if (recyclerView.choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2 && checkedItemCount == 0) {
                    finishActionMode()
                } else {
                    selectAll!!.updateSelectAllView(selectAllHolder!!,
                            checkedItemCount, checkedItemCount > 0 && checkedItemCount == validItemCount)

                    actionModeMenu?.also {
                        val menu = if (bottomBarMenuManager == null) mode.menu else bottomBarMenuManager!!.menu
                        it.onPrepareOptionsMenu(mode, menu)
                    }
                }
            }
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }
    }

    /**
     * Ignores clicks until resumed. The recycler view first decides whether the click toggles a
     * check, depending on the choice mode: MODAL only toggles inside action mode, while MODAL_2
     * starts action mode first. The subclass listener runs only when the click was not handled
     * that way.
     */
    private inner class OnItemClickListenerWrapper : RecyclerCursorAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int, id: Long) {
            if (!this@RecyclerViewFragment.isResumed) {
                iLog.e("Ui", "$this Fragment has not resumed.")
                return
            }

            iLog.d(TAG, "$onItemClickListener onItemClick() position=" + position + ", id=" + id)

            val choiceMode = recyclerView.choiceMode

            var isClickedHandled = false

            val onCheckStateChangedHandler: () -> Unit = {
                isClickedHandled = recyclerView.onCheckStateChanged(position, choiceMode, view)
            }

            when (choiceMode) {
                AbsListView.CHOICE_MODE_SINGLE -> onCheckStateChangedHandler()
                AbsListView.CHOICE_MODE_MULTIPLE -> onCheckStateChangedHandler()
                AbsListView.CHOICE_MODE_MULTIPLE_MODAL -> if (this@RecyclerViewFragment.isActionMode) onCheckStateChangedHandler()
                CHOICE_MODE_MULTIPLE_MODAL_2 -> {
                    if (!this@RecyclerViewFragment.isActionMode) {
                        this@RecyclerViewFragment.startActionMode()
                    }
                    onCheckStateChangedHandler()
                }
            }

            if (!isClickedHandled) {
                onItemClickListener?.onItemClick(view, position, id)
            }
        }
    }

    /**
     * Refused while the checkbox animation runs. The subclass listener goes first, then the
     * multi-selection controller. In a modal mode, a row with id > 0 also starts action mode when
     * none is active, and the result is then always true.
     */
    private inner class OnItemLongClickListenerWrapper : RecyclerCursorAdapter.OnItemLongClickListener {
        override fun onItemLongClick(view: View, position: Int, id: Long): Boolean {
            iLog.d(TAG, "${this@RecyclerViewFragment} onItemLongClick() position=" + position + ", id=" + id + ", choiceMode=" + recyclerView.choiceMode)

            if (checkBoxAnimator?.isAnimationRunning == true) {
                return false
            }

            var result = onItemLongClickListener?.onItemLongClick(view, position, id) ?: false

            if (!result) {
                result = multiSelectionController?.onItemLongClick(view, position, id) ?: false
            }

            val choiceMode = recyclerView.choiceMode
            if ((choiceMode == AbsListView.CHOICE_MODE_MULTIPLE_MODAL || choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2)
                    && id > 0 && recyclerView.actionMode == null) {
                SamsungAnalyticsManager.getInstance().sendScreenEventLog(screenId, "1048")
                startActionMode()
                result = true
            }

            return result
        }
    }

    /**
     * Fans one index-visibility change out to every registered listener.
     */
    private class OnIndexViewObservers : AbstractObservers<IndexViewManager.OnIndexViewVisibleChangedListener>() {
        internal fun notifyStateChanged(visible: Boolean) {
            observers.forEach { it.onVisibleChanged(visible) }
        }
    }
}
