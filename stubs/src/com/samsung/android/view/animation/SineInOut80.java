// Stand-in for the device vendor's framework interpolator SineInOut80 (not available here): slow start and slow end, cubic-bezier(0.8, 0, 0.2, 1); the number is the share of easing at each end.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineInOut80 implements Interpolator {
    public SineInOut80() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.8f, 0f, 0.2f, 1f, input);
    }
}
