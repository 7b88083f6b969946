/*
 * Controls one banner ad. load() builds a BannerAd while the banner is visible and the session
 * manager is not torn down. The ad calls attach() with its view, which adds the view to the
 * activity's content frame and reports event 2. release() removes the view and clears the shown,
 * attached and loading flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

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
        // run() is called directly, so the load runs on the calling thread.
        new TaskRunnable(6, this, "load", new BannerAd(this)).run();
    }

    // A loaded banner goes over its activity's content, at the top or bottom as showBanner asked, in place of the
    // one shown before.
    public void attach(View view) {
        NativeAdHost.removeLayout(pendingView);
        // The view must come from an Activity context, because its content frame is looked up
        // through this cast.
        ViewGroup content = ((Activity) view.getContext()).findViewById(android.R.id.content);
        int height = AdLayoutUtils.dp(view.getResources().getDisplayMetrics(), 50);
        // Only the placement "top" anchors the banner at the top; any other placement, null
        // included, puts it at the bottom.
        int gravity = "top".equals(placement) ? Gravity.TOP : Gravity.BOTTOM;
        content.addView(view, new FrameLayout.LayoutParams(-1, height, gravity));
        pendingView = view;
        attached = true;
        shown = true;
        reportEvent(2, placement, null, null);
    }

    public void runOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void reportEvent(int type, String placement, HashMap extras, AdError error) {
        manager.report(type, keyFor(placement), placement, "banner", extras, error);
    }

    public static String keyFor(String placement) {
        // For example, "top" gives the key "banner:top", and a null placement gives a null key.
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
