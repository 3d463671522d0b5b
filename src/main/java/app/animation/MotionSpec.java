/*
 * Turns animator resources into per-property motion data. createFromResource inflates a resource
 * and hands its animators to createFromAnimators, which files each ObjectAnimator's value holders
 * and a MotionTiming under its property name. Each interpolator is swapped for one of the shared
 * MotionUtils curves. Equality, hashing and the string form look only at the timings map.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {

    /**
     * Both maps are keyed by property name and filled in the same loop, so every name has an entry
     * in each.
     */
    public final SimpleArrayMap timings;
    public final SimpleArrayMap propertyValues;

    public MotionSpec() {
        this.timings = new SimpleArrayMap();
        this.propertyValues = new SimpleArrayMap();
    }

    /**
     * Yields null when inflation returns null or anything throws, including the
     * IllegalArgumentException from createFromAnimators. The id is logged in hex, so 2131034112
     * shows as #0x7f050000.
     */
    public static MotionSpec createFromResource(Context context, int resourceId) {
        try {
            Animator anim = AnimatorInflater.loadAnimator(context, resourceId);
            // Only the set's direct children are read, so a nested AnimatorSet fails the whole
            // load as a non-ObjectAnimator.
            if (anim instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) anim).getChildAnimations());
            }
            if (anim != null) {
                ArrayList animators = new ArrayList();
                animators.add(anim);
                return createFromAnimators(animators);
            }
            return null;
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append("Can't load animation resource ID #0x");
            sb.append(Integer.toHexString(resourceId));
            Log.w("MotionSpec", sb.toString(), e);
            return null;
        }
    }

    /**
     * Throws at the first animator that isn't an ObjectAnimator. When two animators target the
     * same property, the later one replaces the earlier in both maps.
     */
    public static MotionSpec createFromAnimators(ArrayList animators) {
        MotionSpec spec = new MotionSpec();
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            Animator anim = (Animator) animators.get(i);
            if (!(anim instanceof ObjectAnimator)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Animator must be an ObjectAnimator: ");
                sb.append(anim);
                throw new IllegalArgumentException(sb.toString());
            }
            ObjectAnimator objAnim = (ObjectAnimator) anim;
            SimpleArrayMap hashMap = spec.propertyValues;
            String propName = objAnim.getPropertyName();
            PropertyValuesHolder[] values = objAnim.getValues();
            hashMap.put(propName, values);
            String propName2 = objAnim.getPropertyName();
            long startDelay = objAnim.getStartDelay();
            long duration = objAnim.getDuration();
            TimeInterpolator interpolator = objAnim.getInterpolator();
            // Interpolators are mapped by type: null or AccelerateDecelerate becomes
            // FastOutSlowIn, Accelerate becomes FastOutLinearIn and Decelerate becomes
            // LinearOutSlowIn; any other interpolator is kept as is.
            if ((interpolator instanceof AccelerateDecelerateInterpolator)
                    || interpolator == null) {
                interpolator = MotionUtils.accelerateDecelerateInterpolator;
            } else if (interpolator instanceof AccelerateInterpolator) {
                interpolator = MotionUtils.accelerateInterpolator;
            } else if (interpolator instanceof DecelerateInterpolator) {
                interpolator = MotionUtils.decelerateCurve;
            }
            MotionTiming timing = new MotionTiming();
            timing.repeatCount = 0;
            timing.repeatMode = 1;
            timing.startDelay = startDelay;
            timing.duration = duration;
            timing.interpolator = interpolator;
            timing.repeatCount = objAnim.getRepeatCount();
            timing.repeatMode = objAnim.getRepeatMode();
            spec.timings.put(propName2, timing);
        }
        return spec;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionSpec)) {
            return false;
        }
        // Specs with equal timings but different value holders compare equal, and hashCode follows
        // the same rule.
        return this.timings.equals(((MotionSpec) o).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(MotionSpec.class.getName());
        sb.append('{');
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" timings: ");
        sb.append(this.timings);
        sb.append("}\n");
        return sb.toString();
    }
}
