/*
 * Holds a fixed set of animation interpolators as public static constants, so callers share
 * ready-made curves instead of constructing their own.
 */
package com.samsung.android.app.musiclibrary.ui.info;

import android.view.animation.Interpolator;

import com.samsung.android.view.animation.Elastic70;
import com.samsung.android.view.animation.Elastic80;
import com.samsung.android.view.animation.Elastic90;
import com.samsung.android.view.animation.SineIn50;
import com.samsung.android.view.animation.SineInOut33;
import com.samsung.android.view.animation.SineInOut60;
import com.samsung.android.view.animation.SineInOut70;
import com.samsung.android.view.animation.SineInOut80;
import com.samsung.android.view.animation.SineInOut90;
import com.samsung.android.view.animation.SineOut80;

/**
 * Has only static fields and no methods; each constant is created once, when the class is first
 * loaded.
 */
public class InterpolatorSet {

    /**
     * Each field is a single instance reused by every caller, so swapping one for another curve
     * changes every animation that references it.
     */
    public static final Interpolator SINE_IN_OUT_33 = new SineInOut33();
    public static final Interpolator SINE_IN_OUT_60 = new SineInOut60();
    public static final Interpolator SINE_IN_OUT_70 = new SineInOut70();
    public static final Interpolator SINE_IN_OUT_80 = new SineInOut80();
    public static final Interpolator SINE_IN_OUT_90 = new SineInOut90();
    public static final Interpolator SINE_IN_50 = new SineIn50();
    public static final Interpolator SINE_OUT_80 = new SineOut80();
    public static final Interpolator ELASTIC_70 = new Elastic70();
    public static final Interpolator ELASTIC_80 = new Elastic80();
    public static final Interpolator ELASTIC_90 = new Elastic90();

}
