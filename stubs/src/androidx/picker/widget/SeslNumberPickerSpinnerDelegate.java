// Stand-in for the device vendor's AndroidX-fork number picker delegate SeslNumberPickerSpinnerDelegate (the
// vendor's picker library, not available here), with the short field and method names its ScrollRunnable uses:
// a value range, a wheel offset that scrollBy moves, the picker view, and the scrollers that animate the wheel.
package androidx.picker.widget;

import android.view.View;
import android.widget.Scroller;

public class SeslNumberPickerSpinnerDelegate {
    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    /** The picker view. */
    View a;
    /** The scroller in use, and the ones it is switched between: hint (qa), normal (ra), adjusting (D). */
    Scroller C;
    Scroller D;
    Scroller qa;
    Scroller ra;
    /** Distance of the scroll hint; 0 when the picker is too small for one. */
    int z;
    /** Last y that the running scroller was read at. */
    int E;
    /** Set when a hint was asked for but had no distance to run. */
    boolean pa;
    /** Set while the hint animation runs. */
    boolean oa;
    /** Set when the wheel moves by whole items (the hint then runs its own distance back). */
    boolean ha;
    OnAnimationEndListener La;

    private int mValue;
    private int mMinValue;
    private int mWheelOffset;
    private boolean mValueChangeEnabled = true;

    public SeslNumberPickerSpinnerDelegate(View picker, int minValue, int value) {
        a = picker;
        mMinValue = minValue;
        mValue = value;
        qa = new Scroller(picker.getContext());
        ra = new Scroller(picker.getContext());
        D = new Scroller(picker.getContext());
        C = ra;
    }

    public int getValue() {
        return mValue;
    }

    public int getMinValue() {
        return mMinValue;
    }

    public void scrollBy(int x, int y) {
        mWheelOffset += y;
    }

    /** Puts the wheel back on a whole item. */
    void b() {
        mWheelOffset = 0;
    }

    /** Ends a running scroller at its final position; false when it had already finished. */
    static boolean a(SeslNumberPickerSpinnerDelegate delegate, Scroller scroller) {
        if (scroller.isFinished()) {
            return false;
        }
        scroller.forceFinished(true);
        delegate.scrollBy(0, scroller.getFinalY() - scroller.getCurrY());
        return true;
    }

    /** Whether a change of the wheel may change the value again. */
    static void a(SeslNumberPickerSpinnerDelegate delegate, boolean enabled) {
        delegate.mValueChangeEnabled = enabled;
    }
}
