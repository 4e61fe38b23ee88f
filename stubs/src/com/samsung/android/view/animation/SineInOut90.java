// Stand-in for the device vendor's framework interpolator SineInOut90 (not available here): slow start and slow end, cubic-bezier(0.9, 0, 0.1, 1); the number is the share of easing at each end.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineInOut90 implements Interpolator {
    public SineInOut90() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.9f, 0f, 0.1f, 1f, input);
    }
}
