// Stand-in for the device vendor's framework interpolator Elastic90 (not available here): elastic ease-out, overshoots 1 and settles with a decaying wobble of period 0.9.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class Elastic90 implements Interpolator {
    public Elastic90() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.elasticOut(0.9f, input);
    }
}
