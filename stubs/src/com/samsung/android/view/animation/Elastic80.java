// Stand-in for the device vendor's framework interpolator Elastic80 (not available here): elastic ease-out, overshoots 1 and settles with a decaying wobble of period 0.8.
package com.samsung.android.view.animation;

import android.view.animation.Interpolator;

public class Elastic80 implements Interpolator {
    public Elastic80() {
    }

    @Override
    public float getInterpolation(float input) {
        return Curves.elasticOut(0.8f, input);
    }
}
