/*
 * LinearLayout that lets its superclass handle hover events but reports every one of them as
 * consumed.
 */
package com.samsung.android.app.musiclibrary.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class HandledHoverLinearLayout extends LinearLayout {
    public HandledHoverLinearLayout(Context context) {
        super(context);
    }

    public HandledHoverLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandledHoverLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean onHoverEvent(MotionEvent event) {
        // The superclass result is ignored, so dispatch treats this view as the handler of each
        // hover event.
        super.onHoverEvent(event);
        return true;
    }
}
