// Stand-in for the device vendor's framework class SemHoverPopupWindow (not available off the device): keeps the popup's content, gravity, offset and hover delay, and an isShowing flag that show() and dismiss() toggle; nothing is drawn.
package com.samsung.android.widget;

import android.view.View;

public class SemHoverPopupWindow {
    private final View mAnchor;
    private View mContentView;
    private CharSequence mContentText;
    private int mGravity;
    private int mOffsetX;
    private int mOffsetY;
    private int mHoverDetectTime;
    private boolean mShowing;
    private OnSetContentViewListener mOnSetContentViewListener;

    public interface OnSetContentViewListener {
        boolean onSetContentView(View view, SemHoverPopupWindow hoverPopupWindow);
    }

    public SemHoverPopupWindow(View anchor) {
        mAnchor = anchor;
    }

    public void setContent(View view) {
        mContentView = view;
        mContentText = null;
    }

    public void setContent(CharSequence text) {
        mContentText = text;
        mContentView = null;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    public void setOffset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
    }

    public void setHoverDetectTime(int ms) {
        mHoverDetectTime = ms;
    }

    public void setOnSetContentViewListener(OnSetContentViewListener listener) {
        mOnSetContentViewListener = listener;
    }

    /** The content listener, if any, is asked for the content before the popup counts as showing. */
    public void show() {
        if (mOnSetContentViewListener != null) {
            mOnSetContentViewListener.onSetContentView(mAnchor, this);
        }
        mShowing = true;
    }

    public void dismiss() {
        mShowing = false;
    }

    public boolean isShowing() {
        return mShowing;
    }
}
