/*
 * Grid layout manager whose addView catches IllegalStateException from the superclass, prints the
 * stack trace and skips the add instead of throwing.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

public class MusicGridLayoutManager extends GridLayoutManager {
    public MusicGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MusicGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MusicGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * When the exception occurs the child is not added; callers get no signal beyond the printed
     * trace.
     */
    public void addView(View child, int index) {
        try {
            super.addView(child, index);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
