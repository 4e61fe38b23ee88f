// Helper for the stand-ins of the device vendor's framework interpolators (not a vendor class): the two curve shapes they share, a cubic bezier and a decaying elastic settle.
package com.samsung.android.view.animation;

final class Curves {
    private Curves() {
    }

    // Cubic bezier from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), like CSS cubic-bezier(); x1 and x2 in [0,1].
    static float cubicBezier(float x1, float y1, float x2, float y2, float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        double x = input;
        // Newton steps on x(s) = x, falling back to bisection if the slope is flat.
        double s = x;
        for (int i = 0; i < 8; i++) {
            double err = bezier(x1, x2, s) - x;
            if (Math.abs(err) < 1e-7) {
                return (float) bezier(y1, y2, s);
            }
            double slope = bezierSlope(x1, x2, s);
            if (Math.abs(slope) < 1e-6) {
                break;
            }
            s -= err / slope;
        }
        double lo = 0.0;
        double hi = 1.0;
        s = x;
        for (int i = 0; i < 60; i++) {
            double v = bezier(x1, x2, s);
            if (Math.abs(v - x) < 1e-7) {
                break;
            }
            if (v < x) {
                lo = s;
            } else {
                hi = s;
            }
            s = (lo + hi) / 2;
        }
        return (float) bezier(y1, y2, s);
    }

    private static double bezier(double p1, double p2, double s) {
        double u = 1 - s;
        return 3 * u * u * s * p1 + 3 * u * s * s * p2 + s * s * s;
    }

    private static double bezierSlope(double p1, double p2, double s) {
        double u = 1 - s;
        return 3 * u * u * p1 + 6 * u * s * (p2 - p1) + 3 * s * s * (1 - p2);
    }

    // Elastic ease-out: shoots past 1 and settles in a decaying sine of the given period; a
    // linear correction makes the curve end exactly at 1.
    static float elasticOut(float period, float input) {
        if (input <= 0f) {
            return 0f;
        }
        if (input >= 1f) {
            return 1f;
        }
        double end = elasticRaw(period, 1.0) - 1.0;
        return (float) (elasticRaw(period, input) - end * input);
    }

    private static double elasticRaw(double period, double t) {
        return 1.0 + Math.pow(2.0, -10.0 * t) * Math.sin((t - period / 4.0) * 2.0 * Math.PI / period);
    }
}
