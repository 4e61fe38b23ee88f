/*
 * Abstract base view whose public setters each delegate to one abstract hook that a subclass
 * implements, so the drawing and animation behavior lives entirely in the subclass;
 * setSelectedIndicatorColor also stores the color in field a before forwarding it.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class SeslAbsIndicatorView extends View {
    /**
     * Last color passed to setSelectedIndicatorColor; it is package-private, so classes in this
     * package can read it.
     */
    int a;

    abstract void a(int color);

    abstract void c();

    abstract void a();

    abstract void d();

    abstract void e();

    abstract void b();

    public SeslAbsIndicatorView(Context context) {
        super(context);
    }

    public SeslAbsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeslAbsIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SeslAbsIndicatorView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public void setPressed() {
        d();
    }

    public void setReleased() {
        e();
    }

    public void setHide() {
        a();
    }

    public void setShow() {
        b();
    }

    public void setClick() {
        c();
    }

    public void setSelectedIndicatorColor(int color) {
        this.a = color;
        // The field is assigned first, so the hook sees the same value through field a as through
        // its argument.
        a(this.a);
    }
}
