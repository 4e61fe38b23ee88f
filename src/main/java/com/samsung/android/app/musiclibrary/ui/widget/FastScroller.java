/*
 * Creates a thumb sized from the display density and keeps it in place through updateLayout, which
 * scroll events, layout and setScrollbarPosition call. Touches near the thumb's edge are claimed
 * in onInterceptTouchEvent and then handled in onTouchEvent. There the finger's height picks an
 * adapter position, snapped to a section start when sections exist, and the list scrolls to it.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast-scroll thumb of a MusicRecyclerView: a bar on the scrollbar side, drawn in the list's
 * overlay, that follows the scroll position; dragging it scrolls the list to the matching item.
 */
class FastScroller {
    private final MusicRecyclerView recyclerView;
    private final ColorDrawable thumb = new ColorDrawable(Color.GRAY);
    private final int thumbWidth;
    private final int thumbHeight;
    private boolean enabled;
    private boolean dragging;
    private int scrollbarPosition = View.SCROLLBAR_POSITION_DEFAULT;
    private MusicSectionIndexer sectionIndexer;

    FastScroller(MusicRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        // The thumb is 6 by 48 dp; at density 2 that is 12 by 96 px.
        thumbWidth = (int) (6 * density);
        thumbHeight = (int) (48 * density);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateLayout();
            }
        });
    }

    int getScrollbarWidth() {
        // Zero while disabled, so no space is kept for the thumb.
        return enabled ? thumbWidth : 0;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    void setPrimaryColor(int color) {
        thumb.setColor(color);
    }

    void setScrollbarPosition(int position) {
        scrollbarPosition = position;
        updateLayout();
    }

    void setSectionIndexer(MusicSectionIndexer indexer) {
        sectionIndexer = indexer;
    }

    void onLayout() {
        updateLayout();
    }

    private boolean isLeft() {
        // && binds before ||, so this means an explicit left position, or the default position in
        // a right-to-left layout.
        return scrollbarPosition == View.SCROLLBAR_POSITION_LEFT
                || scrollbarPosition == View.SCROLLBAR_POSITION_DEFAULT
                && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean canScroll() {
        return recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent();
    }

    /** Puts the thumb where the scroll position is; hidden while disabled or when the list fits. */
    void updateLayout() {
        // Removed first so it is never added twice, and so it disappears while disabled or when
        // the list fits.
        recyclerView.getOverlay().remove(thumb);
        if (!enabled || !canScroll()) return;
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // Offset over the scrollable range gives 0 at the top and 1 at the bottom. For example, at
        // height 1000 with a 96 px thumb scrolled halfway, the top is (int)(0.5 × 904) = 452.
        float fraction = range > 0 ? (float) recyclerView.computeVerticalScrollOffset() / range : 0f;
        int top = (int) (fraction * (recyclerView.getHeight() - thumbHeight));
        int left = isLeft() ? 0 : recyclerView.getWidth() - thumbWidth;
        thumb.setBounds(left, top, left + thumbWidth, top + thumbHeight);
        recyclerView.getOverlay().add(thumb);
    }

    private boolean isOnThumbSide(MotionEvent event) {
        float x = event.getX();
        // The touch strip is three thumbs wide along the thumb's side, so 36 px for a 12 px thumb.
        return isLeft() ? x <= thumbWidth * 3 : x >= recyclerView.getWidth() - thumbWidth * 3;
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking the down event here keeps the list from starting its own scroll for touches on
        // the thumb side.
        return enabled && canScroll() && event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnThumbSide(event);
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = canScroll() && isOnThumbSide(event);
                if (!dragging) return false;
                // fall through: the touch point is scrolled to at once
            case MotionEvent.ACTION_MOVE:
                // Moves that follow a down outside the strip are ignored.
                if (!dragging) return false;
                scrollTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                return wasDragging;
            default:
                // Other actions, such as extra pointers, are consumed only while dragging.
                return dragging;
        }
    }

    private void scrollTo(float y) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        // Clamped so touches above or below the list map to the first or last item. With 200
        // items, a touch at 30% of the height gives position 60, and one at the very bottom gives
        // 200, which is capped to 199.
        float fraction = Math.max(0f, Math.min(1f, y / recyclerView.getHeight()));
        int position = Math.min(count - 1, (int) (fraction * count));
        if (sectionIndexer != null && sectionIndexer.getSectionCount() > 0) {
            // When sections exist, the position snaps to the first item of its section.
            position = sectionIndexer.getPositionForSection(sectionIndexer.getSectionForPosition(position));
        }
        recyclerView.scrollToPosition(position);
        // The thumb is placed again right away for the new scroll position.
        updateLayout();
    }
}
