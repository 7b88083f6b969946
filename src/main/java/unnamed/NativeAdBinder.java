package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.mml.ninjadash.game.R;

public final class NativeAdBinder {
    // Puts the headline and body text in their views, the media image behind the media view, and attaches the ad
    // to the view as its tag.
    public static void bind(NativeAdView adView, ads_mobile_sdk.bu1 nativeAd, MediaView media, boolean landscape) {
        setText(adView.findViewById(R.id.ad_headline), nativeAd.headline);
        setText(adView.findViewById(R.id.ad_body), nativeAd.f);
        if (media != null) {
            media.setBackground(nativeAd.p.image);
        }
        adView.setTag(nativeAd);
    }

    // An empty text hides its view.
    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
