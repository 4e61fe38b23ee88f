// Stand-in for the device vendor's framework class HoverPopupWindow (not available off the device): keeps the popup's content and settings for its anchor view; show() asks the listener for content and marks the popup shown, nothing is drawn.
package android.widget;

import android.view.View;

public class HoverPopupWindow {
    public interface HoverPopupListener {
        boolean onSetContentView(View view, HoverPopupWindow popupWindow);
    }

    private final View mAnchor;
    private View mContentView;
    private CharSequence mContentText;
    private HoverPopupListener mListener;
    private int mGravity;
    private int mHoverDetectTime;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mShowing;

    public HoverPopupWindow(View anchor) {
        mAnchor = anchor;
    }

    public void setContent(View contentView) {
        mContentView = contentView;
        mContentText = null;
    }

    public void setContent(CharSequence text) {
        mContentText = text;
        mContentView = null;
    }

    public void setHoverPopupListener(HoverPopupListener listener) {
        mListener = listener;
    }

    public void setPopupGravity(int gravity) {
        mGravity = gravity;
    }

    public void setHoverDetectTime(int ms) {
        mHoverDetectTime = ms;
    }

    public void setPopupPosOffset(int x, int y) {
        mOffsetX = x;
        mOffsetY = y;
    }

    public void show(int type) {
        HoverPopupListener listener = mListener;
        if (listener != null) {
            listener.onSetContentView(mAnchor, this);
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
