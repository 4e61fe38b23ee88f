/*
 * Attaches a SeslIndexScrollView to a list fragment and keeps it in step with the fragment's
 * RecyclerView. The index lives in a FrameLayout that is added to or removed from the given
 * container. That happens when indexing is enabled and the swapped-in cursor has rows. Taps on the
 * index bar scroll the list to the matching item, offset by the header count, and list scrolls are
 * forwarded back to the index. In fluid mode, IndexViewHeightManager hides the index while only
 * header rows are on screen. It also pushes the index's top margin down to the top of the first
 * non-header item.
 */
package com.samsung.android.app.musiclibrary.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.indexscroll.widget.SeslCursorIndexer;
import androidx.indexscroll.widget.SeslIndexScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.samsung.android.app.musiclibrary.R;
import com.samsung.android.app.musiclibrary.ui.debug.iLog;
import com.samsung.android.app.musiclibrary.ui.support.content.res.ResourcesCompat;
import com.samsung.android.app.musiclibrary.ui.widget.MusicRecyclerView;

import java.util.Locale;

public final class IndexViewManager {

    private static final String TAG = IndexViewManager.class.getSimpleName();

    private final ViewGroup container;
    private final SeslIndexScrollView indexScrollView;
    /**
     * Supplies the RecyclerView and adapter at each use instead of caching them, so these are read
     * fresh every time.
     */
    private final RecyclerViewFragment fragment;
    private final RecyclerViewFragment.IndexViewable indexViewable;
    private final IndexContainer indexContainer;

    private String[] indexStrings;
    private OnIndexViewVisibleChangedListener visibleChangedListener;
    /**
     * Null unless the fluid style was requested. Every use is guarded, so non-fluid indexes skip
     * height and margin tracking.
     */
    private IndexViewHeightManager heightManager;
    private boolean indexViewEnabled;
    private boolean visible;

    public IndexViewManager(final RecyclerViewFragment fragment, ViewGroup container, RecyclerViewFragment.IndexViewable iv,
                     boolean fluid) {
        this.fragment = fragment;
        this.container = container;

        final Activity activity = this.fragment.getActivity();
        final Context ac = activity.getApplicationContext();
        final MusicRecyclerView recyclerView = this.fragment.getRecyclerView();
        // The system scrollbars are turned off so they don't show alongside the index bar.
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.addOnScrollListener(scrollListener);

        indexViewable = iv;
        indexScrollView = new SeslIndexScrollView(activity);
        Resources res = ac.getResources();
        if (fluid) {
            indexScrollView.setIndexBarBackgroundDrawable(res.getDrawable(R.drawable.fluid_index_scroll_background, null));
            indexScrollView.setIndexBarTextColor(ResourcesCompat.getColor(res, R.color.fluid_index_scroll_small_text_color, null));
            indexScrollView.setIndexBarPressedTextColor(ResourcesCompat.getColor(res, R.color.fluid_index_scroll_text_color_dimmed, null));
            indexScrollView.setEffectBackgroundColor(ResourcesCompat.getColor(res, R.color.fluid_index_scroll_effect_color, null));
            indexScrollView.setEffectTextColor(ResourcesCompat.getColor(res, R.color.fluid_index_scroll_big_text_color, null));
        }
        // The index bar gravity is 1 for left-to-right layouts and 0 otherwise.
        indexScrollView.setIndexBarGravity(res.getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_LTR ? 1 : 0);
        indexScrollView.setOnIndexBarEventListener(indexBarEventListener);
        indexScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches go to the height manager only in fluid mode. Returning false leaves the
                // index view free to handle the event itself.
                return heightManager != null && heightManager.onTouch(v, event);
            }
        });
        indexContainer = new IndexContainer(ac);
        indexContainer.addView(indexScrollView);

        if (fluid) {
            heightManager = new IndexViewHeightManager();
        }
    }

    public boolean getVisible() {
        return visible;
    }

    public void setIndexViewEnabled(boolean enabled) {
        iLog.d(TAG, "setIndexViewEnabled - " +
                "mIndexViewEnabled :  " + indexViewEnabled + ", " +
                "enabled : " + enabled);
        // A repeated value is ignored. Enabling shows the index at once, and a later swapCursor
        // can hide it again if the cursor is empty.
        if (indexViewEnabled == enabled) {
            return;
        }

        indexViewEnabled = enabled;
        setVisible(indexViewEnabled);
    }

    public void setOnIndexViewVisibleChangedListener(OnIndexViewVisibleChangedListener listener) {
        visibleChangedListener = listener;
    }

    public void setPrimaryColor(int color) {
        indexScrollView.setEffectBackgroundColor(color);
        indexScrollView.setIndexBarPressedTextColor(color);
        indexScrollView.invalidate();
    }

    /**
     * Does nothing while indexing is disabled. A null or empty cursor hides the index and skips
     * building an indexer.
     */
    public void swapCursor(Cursor cursor) {
        if (!indexViewEnabled) {
            return;
        }

        final boolean visible = cursor != null && cursor.getCount() > 0;
        setVisible(visible);
        if (!visible) {
            return;
        }

        final Locale l = Locale.getDefault();
        // For the Taiwan country code the sections are one string of Latin letters. Every other
        // locale uses the string array resource.
        if (Locale.TAIWAN.getCountry().equals(l.getCountry())) {
            iLog.d("Ui", "locale : " + l + ", country : " + l.getCountry());
            indexStrings = new String[]{"ABCDEFGHIJKLMNOPQRSTUVWXYZ"};
        } else {
            indexStrings = fragment.getResources().getStringArray(R.array.index_string_array);
        }
        // The indexer reads the sort column that the fragment names. The 0 is passed as the
        // collator argument.
        indexScrollView.setIndexer(new MusicCursorIndexer(cursor,
                cursor.getColumnIndex(indexViewable.getColumnName()),
                indexStrings, 0, indexViewable.getCompareRule()));
        indexScrollView.invalidate();

        if (heightManager != null) {
            heightManager.updateVisibility();
        }
    }

    private final SeslIndexScrollView.OnIndexBarEventListener indexBarEventListener = new SeslIndexScrollView.OnIndexBarEventListener() {
        @Override
        public void onIndexChanged(int sectionIndex) {
            final RecyclerView recyclerView = fragment.getRecyclerView();
            if (recyclerView == null) {
                return;
            }

            int count = recyclerView.getLayoutManager().getItemCount();
            // The section index is used as an item offset past the headers, then clamped to the
            // last item. For example, with 50 items, 2 headers and section 60, the index is 62,
            // which is clamped to 49. An empty list skips the clamp.
            int itemIndex = sectionIndex + fragment.getAdapter().getHeaderViewCount();
            int finalItemIndex = itemIndex >= count && count > 0 ? count - 1 : itemIndex;
            scrollToPosition(recyclerView, finalItemIndex, 0);

            if (heightManager != null) {
                heightManager.updateVisibility();
            }
        }

        @Override
        public void onPressed(float v) {
        }

        @Override
        public void onReleased(float v) {
        }
    };

    private final RecyclerCursorAdapter.OnItemLayoutChangedListener layoutChangedListener =
            new RecyclerCursorAdapter.OnItemLayoutChangedListener() {
        @Override
        public void onLayoutChange(View v, int position, int left, int top, int right, int bottom,
                                   int ol, int ot, int or, int ob) {
            final MusicRecyclerView recyclerView = fragment.getRecyclerView();
            final RecyclerCursorAdapter adapter = (RecyclerCursorAdapter) recyclerView.getAdapter();
            // Reacts only when the bottom edge of the last header row moves. The visibility update
            // waits for the next global layout, so it sees the new positions.
            if (ob != bottom && position == adapter.getHeaderViewCount() - 1) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so each header change triggers
                        // exactly one update.
                        fragment.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (heightManager != null) {
                            heightManager.updateVisibility();
                        }
                    }
                });
            }
        }
    };

    private final RecyclerView.OnScrollListener scrollListener =
            new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (heightManager != null) {
                heightManager.updateVisibility();
            }

            // The index view is fed the first visible position, the number of attached children
            // and the total item count, which lets it highlight the current section.
            indexScrollView.onScroll(
                    null,
                    findFirstVisiblePosition(recyclerView),
                    recyclerView.getChildCount(),
                    recyclerView.getLayoutManager().getItemCount()
            );
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            indexScrollView.onScrollStateChanged(null, newState);
        }
    };

    private void setVisible(boolean visible) {
        iLog.d(TAG, "setVisible - mVisible :  " + this.visible + ", visible : " + visible);

        // Only a real change goes any further, so the listener is never told about repeats.
        if (this.visible == visible) {
            return;
        }

        this.visible = visible;

        final RecyclerView recyclerView = fragment.getRecyclerView();
        RecyclerCursorAdapter adapter = fragment.getAdapter();

        if (this.visible) {
            // When showing, the container is added before the index is made visible and the
            // listeners are attached. When hiding, the same steps run in reverse, so no callback
            // runs against a detached view.
            container.addView(indexContainer);
            indexScrollView.setVisibility(View.VISIBLE);

            recyclerView.addOnScrollListener(scrollListener);
            adapter.setOnHeaderItemLayoutChangedListener(layoutChangedListener);
        } else {
            adapter.setOnHeaderItemLayoutChangedListener(null);
            recyclerView.removeOnScrollListener(scrollListener);

            indexScrollView.setVisibility(View.GONE);
            container.removeView(indexContainer);
        }

        if (visibleChangedListener != null) {
            visibleChangedListener.onVisibleChanged(this.visible);
        }
    }

    /**
     * Any other layout manager gives 0. A staggered grid uses only the first span and maps -1 to
     * 0. A linear manager can return RecyclerView.NO_POSITION (-1) when nothing is laid out.
     */
    private int findFirstVisiblePosition(RecyclerView recyclerView) {
        int position = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] visiblePosition = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(visiblePosition);
            position = visiblePosition[0] >= 0 ? visiblePosition[0] : 0;
        }

        return position;
    }

    /**
     * Follows the same rules as findFirstVisiblePosition, but for the last visible item.
     */
    private int findLastVisiblePosition(RecyclerView recyclerView) {
        int position = 0;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            position = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] visiblePosition = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(visiblePosition);
            position = visiblePosition[0] >= 0 ? visiblePosition[0] : 0;
        }

        return position;
    }

    /**
     * Any other layout manager is left unscrolled.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position, int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Remembers the last measure specs it got, so the index can be measured again after a margin
     * change without waiting for a layout pass.
     */
    private static class IndexContainer extends FrameLayout {
        private int lastWidthSpec = -1;
        private int lastHeightSpec = -1;

        public IndexContainer(@NonNull Context context) {
            super(context);
        }

        public IndexContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public IndexContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void forceMeasure() {
            // A value of -1 means no measure has happened yet, so there are no specs to reuse.
            if (lastWidthSpec == -1 || lastHeightSpec == -1) {
                return;
            }

            boolean old = getMeasureAllChildren();
            // measureAllChildren is turned on for this one pass so that a child set to GONE is
            // measured too. The old setting is then restored.
            setMeasureAllChildren(true);
            measure(lastWidthSpec, lastHeightSpec);
            setMeasureAllChildren(old);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private class IndexViewHeightManager
            implements View.OnTouchListener {
        /**
         * The width in pixels of the touch strip along the right edge that pauses updates.
         */
        private final int marginEnd = fragment.getResources()
                .getDimensionPixelSize(R.dimen.list_index_view_margin_end);
        /**
         * False while a touch is in progress, so scroll and layout callbacks don't move the index
         * under the finger.
         */
        private boolean enabled = true;

        private void updateVisibility() {
            if (!enabled) {
                return;
            }

            int count = fragment.getAdapter().getHeaderViewCount();
            MusicRecyclerView recyclerView = fragment.getRecyclerView();
            // While only header rows are visible the index is hidden. For example, with 2 headers
            // and last visible position 1, it becomes GONE.
            if (findLastVisiblePosition(recyclerView) < count) {
                indexScrollView.setVisibility(View.GONE);
            } else {
                if (indexScrollView.getVisibility() != View.VISIBLE) {
                    indexScrollView.setVisibility(View.VISIBLE);
                }

                int top = getIndexTopOffset();
                // A value of -1 means the first non-header row isn't laid out, so the margin is
                // left as it was.
                if (top != -1) {
                    indexScrollView.setIndexScrollMargin(top, 0);
                    indexContainer.forceMeasure();
                    indexScrollView.invalidate();
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A press within marginEnd of the view's right edge pauses updates until up or
                    // cancel. For example, with width 1080, marginEnd 40 and x 1050, the gap is
                    // 30, which is below 40, so updates stop.
                    if (v.getWidth() - event.getX() < marginEnd) {
                        setActive(false);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setActive(true);
                    break;
            }

            // Touches at or above the top offset are also handed to the list. When the offset is 0
            // or -1, only y values at or below it pass.
            if (getIndexTopOffset() - event.getY() >= 0) {
                fragment.getRecyclerView().dispatchTouchEvent(event);
            }

            return false;
        }

        private void setActive(boolean enabled) {
            // Re-enabling runs one update straight away, to catch changes that happened during the
            // touch.
            if (this.enabled != enabled) {
                this.enabled = enabled;
                if (this.enabled) {
                    updateVisibility();
                }
            }
        }

        private int getIndexTopOffset() {
            final RecyclerView recyclerView = fragment.getRecyclerView();
            int count = fragment.getAdapter().getHeaderViewCount();
            // Once the first visible item is past the headers, the index sits at the top.
            // Otherwise it starts at the top edge of the first non-header row, or -1 if that row
            // has no view.
            if (findFirstVisiblePosition(recyclerView) >= count) {
                return 0;
            }

            View view = recyclerView.getLayoutManager().findViewByPosition(count);
            return view != null ? view.getTop() : -1;
        }
    }

    private final class MusicCursorIndexer extends SeslCursorIndexer {
        public MusicCursorIndexer(Cursor cursor, int sortedColumnIndex, String[] sections, int collator, int compareRule) {
            // Section lookup itself is done by SeslCursorIndexer over the given column and section
            // strings.
            super(cursor, sortedColumnIndex, sections, collator);

            Locale l;
            switch (compareRule) {
                case 1:
                    l = Locale.getDefault();
                    new Locale(l.getLanguage() + "@colNumeric=yes");
                    break;
                case 2:
                case 0:
                default:
                    l = Locale.getDefault();
                    new Locale(l.getLanguage());
            }
        }
    }

    /**
     * Called from setVisible only when visibility actually changes, and it receives the new value.
     */
    public interface OnIndexViewVisibleChangedListener {
        void onVisibleChanged(boolean visible);
    }
}
