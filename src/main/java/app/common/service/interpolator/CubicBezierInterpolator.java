/*
 * Eases an animation along a cubic Bezier curve from (0,0) to (1,1) with two given inner control
 * points; the input is matched against x by stepping t through 4096 samples, and y is computed at
 * the chosen t.
 */
package app.common.service.interpolator;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {
    public static final int SAMPLE_COUNT = 4096;
    public final PointF endControl = new PointF();
    /**
     * Carries over between calls so the search resumes where the previous frame stopped, which
     * suits inputs that rise during one run; it returns to 0 once the output reaches 1.
     */
    public int sampleIndex = 0;
    public final PointF startControl = new PointF();

    public CubicBezierInterpolator(double control1X, double control1Y, double control2X, double control2Y) {
        this.startControl.x = (float) control1X;
        this.startControl.y = (float) control1Y;
        this.endControl.x = (float) control2X;
        this.endControl.y = (float) control2Y;
    }

    // Samples the x curve from the last matched index until it reaches v, then evaluates y at that sample.
    @Override // android.animation.TimeInterpolator
    public float getInterpolation(float v) {
        float bezierX = v;
        for (int i = this.sampleIndex; i < SAMPLE_COUNT; i++) {
            // Example: i = 2048 gives t = 0.5.
            bezierX = (i * 1.0f) / SAMPLE_COUNT;
            if (cubicBezier(bezierX, 0.0d, this.startControl.x, this.endControl.x, 1.0d) >= v) {
                this.sampleIndex = i;
                break;
            }
        }
        double value = cubicBezier(bezierX, 0.0d, this.startControl.y, this.endControl.y, 1.0d);
        // Snaps values near the end to exactly 1 and resets the search for the next run.
        if (value > 0.999d) {
            this.sampleIndex = 0;
            value = 1.0d;
        }
        return (float) value;
    }

    public static double quadraticBezier(double t, double start, double control, double end) {
        double p = 1.0d - t;
        return (start * p) + (p * 2.0d * t * control) + (t * t * end);
    }

    public static double cubicBezier(double t, double start, double control1, double control2, double end) {
        double p = 1.0d - t;
        return (p * p * p * start) + (p * p * 3.0d * t * control1) + (p * 3.0d * (t * t) * control2) + (t * t * t * end);
    }
}
