// Stand-in for the device vendor's framework interpolator SineInOut70 (not available here): slow start and slow end, cubic-bezier(0.7, 0, 0.3, 1); the number is the share of easing at each end.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineInOut70 implements Interpolator {
    public SineInOut70() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.7f, 0f, 0.3f, 1f, input);
    }
}
