/*
 * A tween's duration in milliseconds and its easing; tween casts the easing to TimeInterpolator,
 * so any other type throws ClassCastException.
 */
package unnamed;

import android.animation.TimeInterpolator;

public final class AnimationSpecs {
    public final int durationMillis;
    public final TimeInterpolator easing;

    AnimationSpecs(int durationMillis, TimeInterpolator easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }

    public static Object tween(int durationMillis, Object easing, int defaultsMask) {
        return new AnimationSpecs(durationMillis, (TimeInterpolator) easing);
    }
}
