package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.mml.ninjadash.game.R;

public final class NativeAdBinder {
    // Puts the body text in ad_body (hidden when empty) and attaches the ad to the view as its tag.
    public static void bind(NativeAdView adView, ads_mobile_sdk.bu1 nativeAd, MediaView media, boolean landscape) {
        TextView body = adView.findViewById(R.id.ad_body);
        if (body != null) {
            String text = nativeAd.f;
            body.setText(text);
            body.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
        adView.setTag(nativeAd);
    }
}
