// Stand-in for the device vendor's framework interpolator Elastic70 (not available here): elastic ease-out, overshoots 1 and settles with a decaying wobble of period 0.7.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class Elastic70 implements Interpolator {
    public Elastic70() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.elasticOut(0.7f, input);
    }
}
