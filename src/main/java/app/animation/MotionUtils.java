/*
 * Shares interpolator instances and linear-interpolation helpers for float and int values.
 */
package app.animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class MotionUtils {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator accelerateDecelerateInterpolator =
            new FastOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator accelerateInterpolator =
            new FastOutLinearInInterpolator();
    public static final LinearOutSlowInInterpolator decelerateCurve =
            new LinearOutSlowInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator =
            new DecelerateInterpolator();

    public static float lerp(float start, float stop, float amount) {
        // The outlined helper computed (stop - start) * amount + start.
        return (stop - start) * amount + start;
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2 and pins it to the ends outside that range, so (0,
     * 100, 10, 20, 15) gives lerp(0, 100, 0.5) = 50. When f3 equals f4, every f5 takes an early
     * return, so the division never sees zero.
     */
    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        if (f5 >= f4) {
            return f2;
        }
        return lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    /**
     * The scaled difference is rounded before start is added, so lerpInt(0, 3, 0.5) rounds 1.5 to
     * 2.
     */
    public static int lerpInt(int start, int end, float amount) {
        return Math.round(amount * (end - start)) + start;
    }
}
