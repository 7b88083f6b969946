package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

// The banner network is a stand-in: every load ends in no fill, so no banner view is ever attached.
public final class BannerController {
    public final AdSessionManager manager;
    public final ExtrasCache extrasCache = new ExtrasCache();
    public boolean visible;
    public boolean shown;
    public boolean attached;
    public boolean loading;
    public View pendingView;
    public String placement;
    public ActivityProvider activityProvider;
    public Context context;

    public BannerController(AdSessionManager manager) {
        this.manager = manager;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEnabled() {
        return visible && !manager.tornDown;
    }

    public void load() {
        if (!isEnabled()) {
            return;
        }
        // The stand-in network answers at once.
        reportEvent(7, placement, null, new AdError2(4, 2, "banner no_fill", null));
    }

    public void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void reportEvent(int type, String placement, HashMap extras, AdError2 error) {
        manager.report(type, keyFor(placement), placement, "banner", extras, error);
    }

    public static String keyFor(String placement) {
        return placement == null ? null : "banner:" + placement;
    }

    public static void release(BannerController banner) {
        NativeAdHost.removeLayout(banner.pendingView);
        banner.pendingView = null;
        banner.shown = false;
        banner.attached = false;
        banner.loading = false;
    }
}
