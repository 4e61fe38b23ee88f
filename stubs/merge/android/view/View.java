// Stand-in for the hover-popup and drawing members the device vendor adds to View (merged into the real class
// at build time): each view keeps its own popup window, made on first request.
package android.view;

import android.widget.HoverPopupWindow;

import com.samsung.android.widget.SemHoverPopupWindow;

public class View {
    // the framework's own listener, declared here so that stand-ins merged into other classes can name it
    public interface OnClickListener {
        void onClick(View v);
    }

    public SemHoverPopupWindow semHoverPopup;
    public HoverPopupWindow semLegacyHoverPopup;
    public int semHoverPopupType;
    public boolean semDrawDuringWindowsAnimating;

    public SemHoverPopupWindow semGetHoverPopup(boolean create) {
        if (semHoverPopup == null && create) {
            semHoverPopup = new SemHoverPopupWindow(this);
        }
        return semHoverPopup;
    }

    public void semSetHoverPopupType(int type) {
        semHoverPopupType = type;
    }

    public HoverPopupWindow getHoverPopupWindow() {
        if (semLegacyHoverPopup == null) {
            semLegacyHoverPopup = new HoverPopupWindow(this);
        }
        return semLegacyHoverPopup;
    }

    public void setHoverPopupType(int type) {
        semHoverPopupType = type;
    }

    public void twSetDrawDuringWindowsAnimating(boolean draw) {
        semDrawDuringWindowsAnimating = draw;
    }

    // Real members that the other stand-ins call (placeholders; the merge keeps the real ones).
    public static final int GONE = 8;

    public native android.content.Context getContext();

    public native int getLeft();

    public native int getTop();

    public native int getRight();

    public native int getBottom();

    public native void setVisibility(int visibility);

    public native void setContentDescription(CharSequence contentDescription);

    public native void setOnClickListener(OnClickListener l);
}
