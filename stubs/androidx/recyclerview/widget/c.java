// Stand-in for androidx.recyclerview's fast scroller: its fade animator and state.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;

public class c {
    public final ValueAnimator z = ValueAnimator.ofFloat(0f, 1f);
    public int A;
}
