/*
 * Identity interpolator: each input fraction is returned unchanged.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class EasingDefaults {
    public static final TimeInterpolator linear = x -> x;
}
