/*
 * Smoothstep curve x*x*(3-2x); for example, 0.25 maps to 0.15625 and 0.5 stays 0.5.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class EasingPresets {
    public static final TimeInterpolator smooth = x -> x * x * (3 - 2 * x);
}
