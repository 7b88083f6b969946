package unnamed;

import android.view.View;

public final class ChromeUtils {
    // Media taller than wide gets a top bar, so the overlay close does not sit on the media.
    public static boolean useTopBarClose(ads_mobile_sdk.bu1 nativeAd) {
        return AdLayoutUtils.aspectRatio(nativeAd.p) < 1f;
    }

    public static void styleCloseButton(View button, boolean overlayStyle, boolean lowGeoChrome) {
        button.setAlpha(lowGeoChrome ? 0.6f : 1f);
        if (overlayStyle) {
            button.setBackgroundColor(0x80000000);
        }
    }
}
