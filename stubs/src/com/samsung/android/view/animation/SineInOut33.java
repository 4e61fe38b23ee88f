// Stand-in for the device vendor's framework interpolator SineInOut33 (not available here): slow start and slow end, cubic-bezier(0.33, 0, 0.67, 1); the number is the share of easing at each end.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineInOut33 implements Interpolator {
    public SineInOut33() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.33f, 0f, 0.67f, 1f, input);
    }
}
