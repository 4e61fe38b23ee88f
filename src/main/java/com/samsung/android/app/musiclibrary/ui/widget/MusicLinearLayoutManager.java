/*
 * Linear layout manager with a flag that turns off scrolling in both directions, and an addView
 * that prints and swallows IllegalStateException.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MusicLinearLayoutManager extends LinearLayoutManager {
    /**
     * True by default; when false, both can-scroll checks report false whatever the orientation.
     */
    private boolean mScrollEnabled = true;

    public MusicLinearLayoutManager(Context context) {
        super(context);
    }

    public MusicLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MusicLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean canScrollVertically() {
        return this.mScrollEnabled && super.canScrollVertically();
    }

    public boolean canScrollHorizontally() {
        return this.mScrollEnabled && super.canScrollHorizontally();
    }

    /**
     * A failing add is printed and skipped rather than thrown, so the child stays out of the
     * layout.
     */
    public void addView(View child, int index) {
        try {
            super.addView(child, index);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void setScrollEnabled(boolean enable) {
        this.mScrollEnabled = enable;
    }
}
