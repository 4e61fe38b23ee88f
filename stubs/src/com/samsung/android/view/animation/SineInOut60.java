// Stand-in for the device vendor's framework interpolator SineInOut60 (not available here): slow start and slow end, cubic-bezier(0.6, 0, 0.4, 1); the number is the share of easing at each end.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineInOut60 implements Interpolator {
    public SineInOut60() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.6f, 0f, 0.4f, 1f, input);
    }
}
