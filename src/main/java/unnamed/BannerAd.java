package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

// A banner of the stand-in network: a load never fills.
public final class BannerAd {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public Context context;

    public void load(Context context) {
        this.context = context;
        AdLog.info("Ads/Banner", "load no_fill");
    }
}
