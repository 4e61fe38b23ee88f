// Stand-in for the device vendor's framework interpolator SineIn50 (not available here): ease-in, slow start then full speed, cubic-bezier(0.5, 0, 1, 1).
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class SineIn50 implements Interpolator {
    public SineIn50() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.cubicBezier(0.5f, 0f, 1f, 1f, input);
    }
}
