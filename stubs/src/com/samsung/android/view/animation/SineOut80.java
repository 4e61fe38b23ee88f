// Stand-in for the device vendor's framework interpolator SineOut80 (not available here): ease-out, full speed then slow end, cubic-bezier(0, 0, 0.2, 1).
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineOut80 implements Interpolator {
    public SineOut80() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0f, 0f, 0.2f, 1f, input);
    }
}
