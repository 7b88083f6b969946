// Stand-in for the ads SDK's native ad view holder: its closed flag, ad view and spacer.
package ads_mobile_sdk;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.util.concurrent.atomic.AtomicBoolean;

public class ew1 {
    public final AtomicBoolean d = new AtomicBoolean();
    public NativeAdView b;
    public View e;
}
