/*
 * Keeps per-row check state for a list or grid in several choice modes, runs an ActionMode for the
 * modal modes, can attach a FastScroller with a letter index, and adapts the grid span count to
 * the measured width. Check state lives in two structures: checkedPositions maps position to
 * checked, and checkedIdStates maps item id to its last known position. setItemChecked updates
 * both together, and confirmCheckedPositionsById rebuilds the positions from the ids after the
 * data changes. Drag multi-select from the base view enters through MultiSelectedListenerWrapper,
 * which turns the dragged area into positions for an OnMultipleItemSelectionListener; the default
 * one toggles them when the drag stops and may start the action mode. setChoiceMode must run with
 * a non-NONE mode before any check call, because it allocates the arrays those calls write to.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.LongSparseArray;
import android.util.SparseBooleanArray;
import android.view.AbsSavedState;
import android.view.ActionMode;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.music.support.samsung.desktopmode.DesktopModeManagerCompat;
import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.AbstractObservers;
import com.samsung.android.app.musiclibrary.ui.MultipleModeObservable;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.list.RecyclerCursorAdapter;
import com.samsung.android.app.musiclibrary.ui.util.PermissionCheckUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MultipleModeObservable so registered MultipleModeListeners hear about every
 * checked-range change made through setItemChecked.
 */
public class MusicRecyclerView extends RecyclerView implements MultipleModeObservable {

    /**
     * NONE turns check tracking off. isItemChecked then reports false even if old entries remain
     * in the arrays.
     */
    public static final int CHOICE_MODE_NONE = 0;
    /**
     * SINGLE keeps at most one row checked and does not notify observers or the action mode.
     */
    public static final int CHOICE_MODE_SINGLE = 1;
    /**
     * MULTIPLE toggles rows freely without an action mode. A finished drag rebinds the whole
     * adapter.
     */
    public static final int CHOICE_MODE_MULTIPLE = 2;
    /**
     * The two modal values are handled identically in this class: selection feeds an ActionMode,
     * and instance state can restart it.
     */
    public static final int CHOICE_MODE_MULTIPLE_MODAL = 3;
    public static final int CHOICE_MODE_MULTIPLE_MODAL_2 = 4;

    private static final String TAG = "MusicRecyclerView";
    private final List<OnSizeChangedListener> sizeChangedListeners = new ArrayList<>();
    private final List<OnPaddingChangedListener> paddingChangedListeners = new ArrayList<>();
    private final MultipleModeObservers multipleModeObservers = new MultipleModeObservers();
    /**
     * Null until setChoiceMode is called with a mode other than NONE. Every reader therefore
     * checks for null or runs only in a choice mode.
     */
    private SparseBooleanArray checkedPositions;
    // Keys are stable id.
    private LongSparseArray<Integer> checkedIdStates;
    private OnMultipleItemSelectionListener multipleItemSelectionListener;
    private OnCustomScrollListener customScrollListener;
    private FastScroller fastScroller;
    private boolean fastScrollEnabled;
    private boolean goToTopEnabled;
    /**
     * A value of -1 means the column width is not yet known. Desktop mode sets it in the
     * constructor; otherwise onMeasure derives it once from the display width.
     */
    private int gridItemWidth = -1;
    /**
     * Read only by onMeasure, where it gates the automatic span count.
     */
    private boolean autoFitEnabled = true;
    private int choiceMode = CHOICE_MODE_NONE;
    private ActionModeListenerWrapper actionModeListenerWrapper;
    private ActionMode actionMode;
    /**
     * Set on each check in the multiple modes. Any uncheck resets it to -1 rather than restoring
     * the previous one, so getLastCheckedItemPosition then returns -1.
     */
    private long lastCheckedItemId = -1;

    public MusicRecyclerView(Context context) {
        super(context);
        // Each constructor repeats these two steps so the view behaves the same whether it is
        // created in code or inflated from XML.
        updateGridItemWidth();
        initAccessibilityScroll();
    }

    public MusicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateGridItemWidth();
        initAccessibilityScroll();
    }

    public MusicRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateGridItemWidth();
        initAccessibilityScroll();
    }

    /**
     * Fixes the column width in desktop mode as the item width plus a horizontal gap on each side.
     * For example, an item of 200 px with an 8 px gap gives 216 px per column.
     */
    private void updateGridItemWidth() {
        if (DesktopModeManagerCompat.isDesktopMode(getContext())) {
            Resources resources = getContext().getResources();
            int itemWidth = resources.getDimensionPixelSize(R.dimen.grid_item_width_dex);
            int horizontalSpace = resources.getDimensionPixelSize(R.dimen.grid_item_space_horizontal);
            gridItemWidth = itemWidth + (horizontalSpace * 2);
        }
    }

    /**
     * Keeps the list out of the accessibility tree while it is at rest and exposes it only while
     * it is scrolling.
     */
    private void initAccessibilityScroll() {
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Every state change toggles the flag, so a fling followed by settling returns the
                // view to not-important.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MusicRecyclerView.this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                } else {
                    MusicRecyclerView.this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        });
    }

    @Override
    public void addMultipleModeListener(MultipleModeListener listener) {
        multipleModeObservers.add(listener);
    }

    public void addOnPaddingChangedListener(OnPaddingChangedListener listener) {
        paddingChangedListeners.add(listener);
    }

    public void addOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListeners.add(listener);
    }

    /**
     * Empties both maps but keeps them allocated so later checks can write to them. It does not
     * rebind rows, notify observers or touch the action mode.
     */
    public void clearChoices() {
        if (checkedPositions != null) {
            checkedPositions.clear();
        }
        if (checkedIdStates != null) {
            checkedIdStates.clear();
        }
        lastCheckedItemId = -1;
    }

    /**
     * Item이 추가되거나 삭제된 경우, 선택된 Position의 Stable id를 기반으로 선택 상태를 유지한다.
     */
    public void confirmCheckedPositionsById() {
        iLog.d(TAG, "confirmCheckedPositionsById() - S | mCheckedIdStates: " + checkedIdStates);
        final Adapter adapter = getAdapter();
        // Nothing is rebuilt without a choice mode, stable ids or an id map. In those cases the
        // positional array keeps its old contents.
        if (choiceMode == CHOICE_MODE_NONE
                || !adapter.hasStableIds()
                || checkedIdStates == null) {
            return;
        }

        boolean checkedCountChanged = false;

        // Clear out the positional check states, we'll rebuild it below from IDs.
        checkedPositions.clear();

        // Bounds the search window so it never reaches past the last item.
        final int count = adapter.getItemCount();
        for (int checkedIndex = 0; checkedIndex < checkedIdStates.size(); checkedIndex++) {
            final long id = checkedIdStates.keyAt(checkedIndex);
            int idIndex = checkedIdStates.valueAt(checkedIndex);
            // When the stored position still holds the same id, the row is kept where it was;
            // otherwise the item is looked for near its old position.
            if(id != adapter.getItemId(idIndex)) {
                // Window example: an old position of 5 with 100 items searches positions 0 to 24.
                // An old position of 90 searches 70 to 99.
                int start = Math.max(0, idIndex - 20);
                int end = Math.min(idIndex + 20, count);

                boolean found = false;
                for(int i = start; i < end; i++) { // search only within +-20 positions of the old one
                    if (id == adapter.getItemId(i)) {
                        found = true;
                        checkedPositions.put(i, true);
                        // Writes the new position back into the id map, so
                        // getLastCheckedItemPosition and later rebuilds see the moved row.
                        checkedIdStates.setValueAt(checkedIndex, i);
                        break;
                    }
                }
                if (!found) {
                    // Deleting shifts the later entries down by one slot. Decrementing the index
                    // makes the loop revisit that same slot instead of skipping an entry.
                    checkedIdStates.delete(id);
                    checkedIndex--;
                    checkedCountChanged = true;
                }
            } else {
                checkedPositions.put(idIndex, true);
            }
        }

        // The listener hears about the rebuilt state once. The menu is invalidated only when an id
        // was dropped, so the checked count shown by the action mode is prepared again.
        if (actionMode != null) {
            if (actionModeListenerWrapper != null) {
                actionModeListenerWrapper.onItemCheckedStateChanged(actionMode);
            }

            if(checkedCountChanged && actionMode != null) {
                actionMode.invalidate();
            }
        }

        iLog.d(TAG, "confirmCheckedPositionsById() - X / checkedCountChanged: " + checkedCountChanged + " mCheckedIdStates.size(): " + checkedIdStates.size());
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * Counts checked ids, not positions. It returns 0 when there is no adapter or it is empty,
     * even if the id map still holds entries.
     */
    public int getCheckedItemCount() {
        int count = 0;
        final Adapter adapter = getAdapter();

        if(adapter == null || adapter.getItemCount() == 0) {
            return count;
        }
        if (checkedIdStates != null) {
            count = checkedIdStates.size();
        }

        iLog.d(TAG, "getCheckedItemCount() | count: " + count);
        return count;
    }

    /**
     * Returns the live array, not a copy, so callers see later changes and their own edits change
     * this view's state. It returns null with no adapter, no items or choice mode NONE.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        final Adapter adapter = getAdapter();

        if(adapter == null || adapter.getItemCount() == 0 || choiceMode == CHOICE_MODE_NONE) {
            return null;
        }
        return checkedPositions;
    }

    public int getChoiceMode() {
        return choiceMode;
    }

    /**
     * Looks up the position currently stored for the last checked id, so it follows the remapping
     * done by confirmCheckedPositionsById. It returns -1 if no id is recorded or that id has been
     * dropped.
     */
    public int getLastCheckedItemPosition() {
        int position = -1;
        final Adapter adapter = getAdapter();

        if(adapter == null || adapter.getItemCount() == 0) {
            return position;
        }
        if (checkedIdStates != null) {
            position = checkedIdStates.get(lastCheckedItemId, -1);
        }

        iLog.d(TAG, "getLastCheckedItemPosition() | position: " + position);
        return position;
    }

    @Override
    public int getVerticalScrollbarWidth() {
        // Reports the wider of the native scrollbar and the fast scroller, so anything laying out
        // around the scrollbar reserves enough room.
        if (fastScroller != null) {
            return Math.max(super.getVerticalScrollbarWidth(), fastScroller.getScrollbarWidth());
        }
        return super.getVerticalScrollbarWidth();
    }

    @Override
    public void invalidateItemDecorations() {
        // During a layout pass the base call is skipped and only a warning is logged, so the
        // decorations are not recomputed in that pass.
        if (!isComputingLayout()) {
            super.invalidateItemDecorations();
        } else {
            iLog.w(TAG, "invalidateItemDecorations is called while computing layout");
        }
    }

    public boolean isFastScrollEnabled() {
        return fastScrollEnabled;
    }

    public boolean isGoToTopEnabled() {
        return goToTopEnabled;
    }

    /**
     * A tap on a row in a choice mode: single choice checks the row, the other modes toggle it;
     * the row's checkbox follows. Returns true when the tap is taken as a check change only, i.e.
     * in every mode but single choice.
     */
    public boolean onCheckStateChanged(int position, int choiceMode, View view) {
        // The passed mode, not the view's field, chooses the action. In multiple mode, tapping a
        // checked row calls setItemChecked with false; in single mode the tap always checks. A
        // negative position changes nothing, but the checkbox is still synced.
        if (position >= 0) {
            setItemChecked(position, choiceMode == CHOICE_MODE_SINGLE || !isItemChecked(position));
        }
        // Only a RecyclerCursorAdapter holder with a checkbox is updated; other holders show the
        // new state only when they are next bound.
        ViewHolder holder = getChildViewHolder(view);
        if (holder instanceof RecyclerCursorAdapter.ViewHolder
                && ((RecyclerCursorAdapter.ViewHolder) holder).checkBox != null) {
            ((RecyclerCursorAdapter.ViewHolder) holder).checkBox.setChecked(isItemChecked(position));
        }
        return choiceMode != CHOICE_MODE_SINGLE;
    }

    public boolean isItemChecked(int position) {
        // In NONE mode this reports false even when stale entries remain, because switching to
        // NONE does not free the arrays.
        if (choiceMode != CHOICE_MODE_NONE && checkedPositions != null && checkedPositions.get(position)) {
            return true;
        }
        return false;
    }

    @Override
    public void offsetChildrenVertical(int dy) {
        super.offsetChildrenVertical(dy);
        // Runs after every vertical shift of the children, including each scroll step, so the
        // listener can track positions during a scroll.
        if (customScrollListener != null) {
            customScrollListener.onChildrenOffsetChanged(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-applies the scrollbar side once attached, because the position reported before
        // attachment can change with the resolved layout direction.
        if (fastScroller != null) {
            fastScroller.setScrollbarPosition(getVerticalScrollbarPosition());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The fast scroller gets the first chance at the event. When it claims the event, the base
        // view does not see it.
        return fastScroller != null && fastScroller.onInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (fastScroller != null) {
            fastScroller.onLayout();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The span count is adjusted only below Android N or in desktop mode, only with a
        // MusicGridLayoutManager, and only while auto-fit is on.
        if (autoFitEnabled && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || DesktopModeManagerCompat.isDesktopMode(getContext()))
                && getLayoutManager() instanceof MusicGridLayoutManager) {
            GridLayoutManager manager = (MusicGridLayoutManager) getLayoutManager();
            int spanCount;
            int paddingStart = getPaddingStart();
            int paddingEnd = getPaddingEnd();

            // First pass without a known width: the display width minus padding is split by the
            // current span count. For example, 1080 px with 24 px of padding on each side and 3
            // spans gives 344 px per column.
            if (gridItemWidth == -1) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                display.getMetrics(displayMetrics);
                gridItemWidth = (displayMetrics.widthPixels - paddingStart - paddingEnd) / manager.getSpanCount();
            }
            // Continuing the example, a measured width of 1440 px gives (1440 - 48) / 344 = 4
            // columns. The max keeps at least one column when the view is narrower than a single
            // column.
            spanCount = Math.max(1, (getMeasuredWidth() - paddingStart - paddingEnd) / gridItemWidth);

            if (manager.getSpanCount() != spanCount) {
                manager.setSpanCount(spanCount);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        iLog.d(TAG, "onRestoreInstanceState()");
        // The cast expects the state produced by onSaveInstanceState in this class; any other
        // Parcelable type would fail here.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The action mode is restarted only when it was active at save time and the current mode
        // is modal with a listener set.
        if (ss.actionModeActive) {
            if ((choiceMode == CHOICE_MODE_MULTIPLE_MODAL || choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2)
                    && actionModeListenerWrapper != null) {
                // Without storage write permission below Android 13, the method returns here. The action mode is
                // not restarted, and the saved checked positions, ids and last checked id are not
                // applied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        && !PermissionCheckUtil.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return;
                }

                actionMode = startActionMode(actionModeListenerWrapper);
            }
        }

        // A saved field that is null leaves the current array in place. When n was 0 the parcel
        // holds no id map, so the map created by setChoiceMode survives.
        if (ss.checkedPositions != null) {
            checkedPositions = ss.checkedPositions;
        }
        if (ss.checkedIdStates != null) {
            checkedIdStates = ss.checkedIdStates;
        }
        lastCheckedItemId = ss.lastCheckedItemId;
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (fastScroller != null) {
            fastScroller.setScrollbarPosition(getVerticalScrollbarPosition());
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        iLog.d(TAG, "onSaveInstanceState()");
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // True only in the modal modes while an action mode is running, which is what
        // onRestoreInstanceState requires before restarting one.
        ss.actionModeActive = (choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2 || choiceMode == CHOICE_MODE_MULTIPLE_MODAL) && actionMode != null;

        if (checkedPositions != null) {
            // A copy is saved so that later checks do not change what was saved.
            ss.checkedPositions = checkedPositions.clone();
        }

        if (checkedIdStates != null) {
            // This local copy shadows the field, so the field is reached through this. Entries are
            // copied one by one for the same reason as the positions.
            LongSparseArray<Integer> checkedIdStates = new LongSparseArray<>();
            int n = this.checkedIdStates.size();
            for (int i = 0; i < n; i++) {
                checkedIdStates.put(this.checkedIdStates.keyAt(i), this.checkedIdStates.valueAt(i));
            }
            ss.checkedIdStates = checkedIdStates;
        }
        ss.lastCheckedItemId = lastCheckedItemId;

        return ss;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Size listeners run before the fast scroller recomputes its layout for the new size.
        for (OnSizeChangedListener listener : sizeChangedListeners) {
            listener.onSizeChanged(w, h, oldw, oldh);
        }
        if (fastScroller != null) {
            fastScroller.updateLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return fastScroller != null && fastScroller.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void removeMultipleModeListener(MultipleModeListener listener) {
        multipleModeObservers.remove(listener);
    }

    public void removeOnSizeChangedListener(OnSizeChangedListener listener) {
        sizeChangedListeners.remove(listener);
    }

    public void removePaddingChangedListener(OnPaddingChangedListener listener) {
        paddingChangedListeners.remove(listener);
    }

    @Override
    public void seslSetGoToTopEnabled(boolean enabled) {
        // The flag is stored before calling the base method so isGoToTopEnabled reports the
        // request.
        this.goToTopEnabled = enabled;
        super.seslSetGoToTopEnabled(enabled);
    }

    /**
     * A single wrapper is created and reused. Replacing the listener only swaps its delegate, so
     * an action mode already started with the wrapper sends later callbacks to the new listener.
     */
    public void setActionModeListener(ActionModeListener listener) {
        if (actionModeListenerWrapper == null) {
            actionModeListenerWrapper = new ActionModeListenerWrapper();
        }
        actionModeListenerWrapper.setWrapped(listener);
    }

    @Deprecated
    public void setAutoFitEnabled(boolean enabled) {
        this.autoFitEnabled = enabled;
    }

    public void setChoiceMode(int choiceMode) {
        iLog.d(TAG, "setChoiceMode() | choiceMode: " + choiceMode);
        // The new mode is stored before any action mode finishes, so callbacks fired by finish
        // already see it.
        this.choiceMode = choiceMode;

        if (actionMode != null) {
            // Finishing runs the wrapper's onDestroyActionMode, which also clears actionMode and
            // all choices.
            actionMode.finish();
            actionMode = null;
        }

        if (choiceMode != CHOICE_MODE_NONE) {
            // The arrays and the default drag listener are created on the first non-NONE mode and
            // kept afterwards, including when switching back to NONE.
            if (checkedPositions == null) {
                checkedPositions = new SparseBooleanArray(0);
            }
            if (checkedIdStates == null) {
                checkedIdStates = new LongSparseArray<>();
            }
            if (multipleItemSelectionListener == null) {
                multipleItemSelectionListener = new MultipleItemSelectionListenerImpl();
            }
            // Installs a new drag multi-select wrapper on every call in a choice mode, replacing
            // any earlier one.
            seslSetOnMultiSelectedListener(new MultiSelectedListenerWrapper());
        }

        // Changing the mode always leaves nothing checked, even when the same mode is set again.
        clearChoices();

        if (choiceMode == CHOICE_MODE_MULTIPLE_MODAL || choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2) {
            setOnMultipleItemSelectionListener(multipleItemSelectionListener);
        }
    }

    /**
     * The scroller is created on the first enable only. Disabling keeps the instance and turns it
     * off, so a later enable reuses it.
     */
    public void setFastScrollEnabled(boolean enabled) {
        if (fastScrollEnabled != enabled) {
            fastScrollEnabled = enabled;
            if (fastScroller != null) {
                fastScroller.setEnabled(fastScrollEnabled);
                fastScroller.updateLayout();
            } else if (fastScrollEnabled) {
                fastScroller = new FastScroller(this);
                fastScroller.setEnabled(fastScrollEnabled);
                fastScroller.updateLayout();
            }
        }
    }

    /**
     * Has no effect until a fast scroller exists. The indexer binds to the adapter present when it
     * is built, so the adapter must be set first.
     */
    public void setFastScrollIndexEnabled(boolean enabled) {
        if (fastScroller != null) {
            fastScroller.setSectionIndexer(enabled ? new FastScrollSectionIndexer() : null);
        }
    }

    public void setItemChecked(int position, boolean checked) {
        // The two-argument form notifies the action mode and observers. The range form passes
        // false and notifies once at the end.
        setItemChecked(position, checked, true);
    }

    public void setOnChildrenOffsetChangedListener(OnCustomScrollListener listener) {
        customScrollListener = listener;
    }

    public void setOnMultipleItemSelectionListener(OnMultipleItemSelectionListener listener) {
        multipleItemSelectionListener = listener;
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Listeners receive the start and end values in the parameters named left and right, with
        // no mirroring for right-to-left layouts.
        super.setPaddingRelative(start, top, end, bottom);
        for (OnPaddingChangedListener listener : paddingChangedListeners) {
            listener.onPaddingChanged(start, top, end, bottom);
        }
    }

    public void setPrimaryColor(int primaryColor) {
        if (fastScroller != null) {
            fastScroller.setPrimaryColor(primaryColor);
        }
    }

    @Override
    public void setVerticalScrollbarPosition(int position) {
        // Keeps the fast scroller on the same side as the native scrollbar.
        super.setVerticalScrollbarPosition(position);
        if (fastScroller != null) {
            fastScroller.setScrollbarPosition(position);
        }
    }

    public ActionMode startActionMode() {
        // The returned mode is also stored, so the wrapper and the check methods can report to it.
        actionMode = startActionMode(actionModeListenerWrapper);
        return actionMode;
    }

    /**
     * Requires setChoiceMode with a non-NONE mode first, and in every mode except NONE it requires
     * an adapter. The multiple modes use getItemId even without stable ids, so equal ids share one
     * entry in the id map.
     */
    public void setItemChecked(int position, boolean checked, boolean notifyObservers) {
        iLog.d(TAG, " setItemChecked() position: " + position + " | value: " + checked + " | choice mode: " + choiceMode);
        final Adapter adapter = getAdapter();

        switch (choiceMode) {
            default:
            case CHOICE_MODE_NONE:
                // Do nothing
                break;

            case CHOICE_MODE_MULTIPLE:
            case CHOICE_MODE_MULTIPLE_MODAL:
            case CHOICE_MODE_MULTIPLE_MODAL_2:
                // Both maps change together, which keeps getCheckedItemCount consistent with the
                // positions.
                checkedPositions.put(position, checked);
                if (checked) {
                    lastCheckedItemId = adapter.getItemId(position);
                    checkedIdStates.put(lastCheckedItemId, position);
                } else {
                    lastCheckedItemId = -1;
                    checkedIdStates.delete(adapter.getItemId(position));
                }

                // Passing notifyObservers as false lets callers check many rows and then report
                // once.
                if (actionMode != null && notifyObservers) {
                    actionModeListenerWrapper.onItemCheckedStateChanged(actionMode);
                }
                if (notifyObservers) {
                    multipleModeObservers.notifyItemCheckedStateChanged(position, position, checked);
                }
                break;

            case CHOICE_MODE_SINGLE:
                // In single mode the id map is maintained only for adapters with stable ids.
                boolean hasIds = checkedIdStates != null && adapter.hasStableIds();

                // Both are cleared only when checking, or when unchecking the row that is checked.
                // With row 3 checked, unchecking row 5 changes nothing, while checking row 5
                // leaves only row 5 checked.
                if (checked || isItemChecked(position)) {
                    checkedPositions.clear();

                    if (hasIds) {
                        checkedIdStates.clear();
                    }
                }
                // this may end up selecting the value we just cleared but this way
                // we ensure at most one item stays checked
                if (checked) {
                    checkedPositions.put(position, true);
                    if (hasIds) {
                        checkedIdStates.put(adapter.getItemId(position), position);
                    }
                }
                break;
        }
    }

    /**
     * The range is inclusive. Rows with an id that is not positive are skipped, as are rows a
     * cursor adapter reports as disabled, and each changed row is rebound.
     */
    public void setItemChecked(int startPosition, int endPosition, boolean checked) {
        final Adapter adapter = getAdapter();

        if (adapter instanceof RecyclerCursorAdapter) {
            RecyclerCursorAdapter cursorAdapter = (RecyclerCursorAdapter) adapter;
            for (int position = startPosition; position <= endPosition; position++) {
                if (adapter.getItemId(position) > 0 && cursorAdapter.isEnabled(position)) {
                    setItemChecked(position, checked, false);
                    adapter.notifyItemChanged(position);
                }
            }
        } else {
            for (int position = startPosition; position <= endPosition; position++) {
                if (adapter.getItemId(position) > 0) {
                    setItemChecked(position, checked, false);
                    adapter.notifyItemChanged(position);
                }
            }
        }
        // Reports once after the whole range. Observers receive the full requested range even when
        // some rows in it were skipped.
        if (actionMode != null) {
            actionModeListenerWrapper.onItemCheckedStateChanged(actionMode);
        }
        multipleModeObservers.notifyItemCheckedStateChanged(startPosition, endPosition, checked);
    }

    public interface OnCustomScrollListener {
        void onChildrenOffsetChanged(MusicRecyclerView recyclerView);
    }

    public interface OnMultipleItemSelectionListener {
        void onItemSelected(View view, int position, long id);

        void onMultipleSelectStart();

        void onMultipleSelectStop();
    }

    public interface OnPaddingChangedListener {
        void onPaddingChanged(int left, int top, int right, int bottom);
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public interface ActionModeListener extends ActionMode.Callback {

        void onItemCheckedStateChanged(ActionMode mode);
    }

    /**
     * Carries the choice state across view recreation: whether the action mode was running, both
     * check maps and the last checked id.
     */
    static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }
        };
        boolean actionModeActive;
        SparseBooleanArray checkedPositions;
        LongSparseArray<Integer> checkedIdStates;
        long lastCheckedItemId;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read back in the order writeToParcel writes them: flag byte, positions, id
         * count with its key and value pairs, then the last checked id.
         */
        private SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            actionModeActive = in.readByte() != 0;
            checkedPositions = in.readSparseBooleanArray();
            int n = in.readInt();
            // A count of 0 leaves the id map null. That covers both an empty map and a map that
            // was null when saved.
            if (n > 0) {
                checkedIdStates = new LongSparseArray<>();
                for (int i = 0; i < n; i++) {
                    long key = in.readLong();
                    int value = in.readInt();
                    checkedIdStates.put(key, value);
                }
            }
            lastCheckedItemId = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (actionModeActive ? 1 : 0));
            out.writeSparseBooleanArray(checkedPositions);
            // A missing map is written as a count of 0, so the reader stays aligned with the
            // fields that follow.
            int n = 0;
            if (checkedIdStates != null) {
                n = checkedIdStates.size();
            }
            out.writeInt(n);
            for (int i = 0; i < n; i++) {
                out.writeLong(checkedIdStates.keyAt(i));
                out.writeInt(checkedIdStates.valueAt(i));
            }
            out.writeLong(lastCheckedItemId);
        }
    }

    /**
     * Sends each range change to every registered MultipleModeListener in turn.
     */
    private static class MultipleModeObservers extends AbstractObservers<MultipleModeListener> {

        public void notifyItemCheckedStateChanged(int start, int end, boolean toBeChecked) {
            for (MultipleModeListener listener : observers) {
                listener.onItemCheckedStateChanged(start, end, toBeChecked);
            }
        }
    }

    /**
     * Collects the positions covered by one drag and applies them together when the drag stops.
     */
    private class MultipleItemSelectionListenerImpl implements OnMultipleItemSelectionListener {

        private final List<Integer> selectedPositions = new ArrayList<>();

        @Override
        public void onItemSelected(View view, int position, long id) {
            iLog.d(TAG, "onItemSelected() position: " + position + " | id: " + id);
            // Only positive ids are recorded. A position reported twice cancels itself out, so it
            // is not toggled.
            if (id > 0) {
                if (selectedPositions.contains(position)) {
                    // Boxing the position removes that value from the list rather than the element
                    // at that index.
                    selectedPositions.remove(Integer.valueOf(position));
                } else {
                    selectedPositions.add(position);
                }
            }
        }

        @Override
        public void onMultipleSelectStart() {
            iLog.d(TAG, "onMultipleSelectStart()");
            selectedPositions.clear();
        }

        @Override
        public void onMultipleSelectStop() {
            iLog.d(TAG, "onMultipleSelectStop()");
            // A drag that selected nothing leaves the check state and the adapter untouched.
            if (selectedPositions.size() == 0) {
                return;
            }

            if (choiceMode == CHOICE_MODE_MULTIPLE) {
                for (int position : selectedPositions) {
                    // Each position flips relative to its current state, and setItemChecked
                    // notifies the observers once for each position.
                    setItemChecked(position, !isItemChecked(position));
                }
                if (getAdapter() instanceof RecyclerCursorAdapter) {
                    ((RecyclerCursorAdapter) getAdapter()).safeNotifyDataSetChanged();
                } else {
                    // The whole adapter is rebound so every touched row redraws its checkbox.
                    getAdapter().notifyDataSetChanged();
                }
            } else if (choiceMode == CHOICE_MODE_MULTIPLE_MODAL || choiceMode == CHOICE_MODE_MULTIPLE_MODAL_2) {
                for (int position : selectedPositions) {
                    setItemChecked(position, !isItemChecked(position));
                }
                // When no action mode is running, starting one is the only refresh in this branch;
                // with one already running, the adapter is rebound instead.
                if (actionMode == null) {
                    startActionMode();
                } else if (getAdapter() instanceof RecyclerCursorAdapter) {
                    ((RecyclerCursorAdapter) getAdapter()).safeNotifyDataSetChanged();
                } else {
                    getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Converts the base view's drag corner coordinates into adapter positions and feeds them to
     * the OnMultipleItemSelectionListener.
     */
    private class MultiSelectedListenerWrapper implements SeslOnMultiSelectedListener {
        private int startPosition = -1;
        private int endPosition = -1;

        @Override
        public void onMultiSelectStart(int cornerX, int cornerY) {

            // Uses the child under the corner, or the nearest child when the corner falls in a
            // gap, so a drag that starts between rows still has a position.
            startPosition = getChildLayoutPosition(findChildViewUnder(cornerX, cornerY));
            // If not valid,
            if (startPosition == NO_POSITION) {
                // cornerX, cornerY has the position within the View.
                startPosition = getChildLayoutPosition(seslFindNearChildViewUnder(cornerX, cornerY));
            }
            if (multipleItemSelectionListener != null) {
                multipleItemSelectionListener.onMultipleSelectStart();
            }
        }

        @Override
        public void onMultiSelectStop(int x, int y) {
            // Without a listener the stop is ignored and the positions are not computed.
            if (multipleItemSelectionListener == null) {
                return;
            }
            endPosition = getChildLayoutPosition(findChildViewUnder(x, y));
            // If not valid,
            if (endPosition == NO_POSITION) {
                // x, y has the position within the View.
                endPosition = getChildLayoutPosition(seslFindNearChildViewUnder(x, y));
            }

            // The swap puts the range in ascending order no matter which direction the drag went.
            if (endPosition < startPosition) {
                int temp = startPosition;
                startPosition = endPosition;
                endPosition = temp;
            }

            LayoutManager lm = getLayoutManager();
            // For grids the range is reduced to a rectangle of columns. Header views are
            // subtracted first so the column arithmetic starts at the first item. This branch
            // casts the adapter to RecyclerCursorAdapter.
            if (lm instanceof GridLayoutManager) {
                final RecyclerCursorAdapter adapter = (RecyclerCursorAdapter) getAdapter();
                int headerCount = adapter.getHeaderViewCount();

                startPosition -= headerCount;
                endPosition -= headerCount;

                int spanCount = ((GridLayoutManager) lm).getSpanCount();
                int left, right;
                // When the start column lies right of the end column, both ends are widened to the
                // rectangle's corners. With 4 spans, a start of 6 and an end of 9 become 5 and 10
                // with columns 1 to 2, which selects 5, 6, 9 and 10.
                if (startPosition % spanCount > endPosition % spanCount) {
                    left = startPosition % spanCount - endPosition % spanCount;
                    startPosition -= left;
                    endPosition += left;
                    left = startPosition % spanCount;
                    right = endPosition % spanCount;
                } else {
                    left = startPosition % spanCount;
                    right = endPosition % spanCount;
                }

                // In the ordinary case a start of 1 and an end of 11 with 4 spans keep columns 1
                // to 3, giving 1, 2, 3, 5, 6, 7, 9, 10 and 11.
                for (int i = startPosition; i <= endPosition; i++) {
                    int temp = i % spanCount;
                    if (left <= temp && temp <= right) {
                        // Change the temp as View index(the header view is added).
                        temp = i + headerCount;

                        multipleItemSelectionListener.onItemSelected(null,
                                temp, adapter.getItemId(temp));
                    }
                }
            } else if (lm instanceof LinearLayoutManager) {
                // Lists take every position in the range, headers included. The listener's id
                // check then filters out rows with ids that are not positive.
                for (int i = startPosition; i <= endPosition; i++) {
                    multipleItemSelectionListener.onItemSelected(null,
                            i, getAdapter().getItemId(i));
                }
            }

            // Called after every position has been reported, so the listener applies the whole
            // drag at once.
            multipleItemSelectionListener.onMultipleSelectStop();
        }

        @Override
        public void onMultiSelected(RecyclerView recyclerView, View view, int position, long id) {
            // Do Nothing.
        }
    }

    /**
     * Gives each adapter item its own section, so a section number and a position are the same
     * number. Without a cursor adapter, every query returns 0 or null.
     */
    private class FastScrollSectionIndexer implements MusicSectionIndexer {

        private RecyclerCursorAdapter cursorAdapter;

        public FastScrollSectionIndexer() {
            final Adapter adapter = getAdapter();
            if (adapter instanceof RecyclerCursorAdapter) {
                cursorAdapter = (RecyclerCursorAdapter) adapter;
            }
        }

        @Override
        public int getPositionForSection(int section) {
            return cursorAdapter == null ? 0 : section;
        }

        @Override
        public String getSection(int position) {
            String title = null;
            // Positions inside the header count get no section label.
            if (cursorAdapter != null && position >= cursorAdapter.getHeaderViewCount()) {
                String firstLetter = cursorAdapter.getText1(position);
                if (!TextUtils.isEmpty(firstLetter)) {
                    // The label is the first character of the row's first text, upper-cased. Rows
                    // with empty text return null.
                    title = firstLetter.substring(0, 1).toUpperCase();
                }
            }
            return title;
        }

        @Override
        public int getSectionCount() {
            return cursorAdapter == null ? 0 : cursorAdapter.getItemCount();
        }

        @Override
        public int getSectionForPosition(int position) {
            return cursorAdapter == null ? 0 : position;
        }
    }

    /**
     * Forwards every callback to the listener from setActionModeListener and keeps the view's
     * actionMode field and check state in step with the mode's lifetime.
     */
    private class ActionModeListenerWrapper implements ActionModeListener {

        private ActionModeListener wrapped;

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return wrapped.onActionItemClicked(mode, item);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Right after the mode is created, it reports the current check state so the menu can
            // show the existing selection.
            boolean created = wrapped.onCreateActionMode(mode, menu);
            onItemCheckedStateChanged(mode);
            return created;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            wrapped.onDestroyActionMode(mode);
            // Ending the action mode, whether by the user or through setChoiceMode, forgets it and
            // clears every check.
            actionMode = null;
            clearChoices();
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode) {
            wrapped.onItemCheckedStateChanged(mode);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return wrapped.onPrepareActionMode(mode, menu);
        }

        public void setWrapped(ActionModeListener wrapped) {
            this.wrapped = wrapped;
        }
    }
}
