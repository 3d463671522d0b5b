// Stand-in for Material Components' com.google.android.material.animation.MotionTiming (R8 form:
// no-arg constructor and open fields), reached only by the library body MotionSpec; compile-only.
package app.animation;

import android.animation.TimeInterpolator;

public final class MotionTiming {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
