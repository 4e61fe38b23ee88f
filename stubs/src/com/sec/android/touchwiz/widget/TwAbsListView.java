// Stand-in for the device vendor's list view base TwAbsListView (not available off the device): an abstract View whose subclasses supply the adapter and selection; the go-to-top and fluid-scroll switches are kept as plain fields.
package com.sec.android.touchwiz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

public abstract class TwAbsListView extends View {
    // Read by reflection from the compat layer; no drag image is loaded here.
    private Drawable mTwDragBlockImage;
    private boolean mGoToTopEnabled;
    private boolean mFluidScrollEnabled;

    public TwAbsListView(Context context) {
        super(context);
    }

    public abstract ListAdapter getAdapter();

    public abstract void setSelection(int position);

    public void semEnableGoToTop(boolean enable) {
        mGoToTopEnabled = enable;
    }

    public void twSetFluidScrollEnabled(boolean enable) {
        mFluidScrollEnabled = enable;
    }
}
