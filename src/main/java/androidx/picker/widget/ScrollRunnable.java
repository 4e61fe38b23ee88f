/*
 * Plays a scripted scroll on the number picker delegate: it scrolls by a computed distance, waits
 * the given delay plus 100 ms, and then starts a scroller moving back by a return distance. After
 * 857 ms more it stops both scrollers, restores the delegate's fields and notifies the listener.
 * Nested Handler posts on the calling thread's looper put the stages in order.
 */
package androidx.picker.widget;

import android.os.Handler;
import android.widget.Scroller;

class ScrollRunnable implements java.lang.Runnable {

    final SeslNumberPickerSpinnerDelegate delegate;

    final int delay;

    ScrollRunnable(SeslNumberPickerSpinnerDelegate delegate, int delay) {
        this.delegate = delegate;
        this.delay = delay;
    }

    public void run() {
        // When z is zero nothing is scrolled; pa is set and the run ends here.
        if (this.delegate.z == 0) {
            this.delegate.pa = true;
            return;
        }
        boolean notAtMin = true;
        this.delegate.oa = true;
        this.delegate.C = this.delegate.qa;
        // At the minimum value the return distance is negated, which reverses its direction.
        if (this.delegate.getValue() == this.delegate.getMinValue()) {
            notAtMin = false;
        }
        int returnDistance = this.delegate.z;
        if (!notAtMin) {
            returnDistance = -returnDistance;
        }
        // With ha false and z of 10, the picker first scrolls by 50 and later returns by 54 (10 *
        // 5.4 truncated).
        final int anim_distance = this.delegate.ha ? returnDistance : this.delegate.z * 5;
        if (!this.delegate.ha) {
            returnDistance = (int) (this.delegate.z * 5.4d);
        }
        // Copied into a final local so the inner runnables can capture it.
        final int finalReturnDistance = returnDistance;
        this.delegate.scrollBy(0, anim_distance);
        this.delegate.a.invalidate();
        // Scroll back to the start after a short pause, then reset the scroller state
        new Handler().postDelayed(new java.lang.Runnable() {
            public void run() {
                new Handler().postDelayed(new java.lang.Runnable() {
                    public void run() {
                        if (!SeslNumberPickerSpinnerDelegate.a(delegate, delegate.C)) {
                            SeslNumberPickerSpinnerDelegate.a(delegate, delegate.D);
                        }
                        delegate.E = 0;
                        Scroller scroller = delegate.C;
                        // The last stage fires 857 ms after this, no earlier than either duration
                        // ends.
                        scroller.startScroll(0, 0, 0, -finalReturnDistance, delegate.ha ? 857 : 557);
                        delegate.a.invalidate();
                        new Handler().postDelayed(new java.lang.Runnable() {
                            public void run() {
                                // Stops both scrollers, puts ra back into C and clears oa before
                                // calling the listener.
                                SeslNumberPickerSpinnerDelegate.a(delegate, delegate.C);
                                delegate.C.abortAnimation();
                                delegate.D.abortAnimation();
                                delegate.b();
                                delegate.C = delegate.ra;
                                delegate.oa = false;
                                delegate.a.invalidate();
                                SeslNumberPickerSpinnerDelegate.a(delegate, true);
                                if (delegate.La != null) {
                                    delegate.La.onAnimationEnd();
                                }
                            }
                        }, 857);
                    }
                }, 100);
            }
        }, this.delay);
    }
}
