/*
 * Adds a native ad card to the patch layer, sizing and placing it from the placement when there is
 * one, else from the screen.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class CardLayoutHelper {
    // At the placement's position, else centred 12 dp above the bottom.
    public static void layoutCard(PatchLayer layer, NativeAdView card, PlacementSize placement, DisplayMetrics metrics, int cardHeight) {
        FrameLayout.LayoutParams params;
        if (placement != null) {
            params = new FrameLayout.LayoutParams(placement.width, cardHeight, Gravity.TOP | Gravity.START);
            params.leftMargin = placement.x;
            params.topMargin = placement.y;
        } else {
            // Here the width is the screen width less 24 dp, capped at 360 dp. If dp yields 72 and
            // 1080, a 720 px wide screen gets min(648, 1080) = 648.
            int width = Math.min(metrics.widthPixels - AdLayoutUtils.dp(metrics, 24), AdLayoutUtils.dp(metrics, 360));
            params = new FrameLayout.LayoutParams(width, cardHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = AdLayoutUtils.dp(metrics, 12);
        }
        layer.addView(card, params);
    }
}
