/*
 * Looks up the advertising id on the executor and reports it, with the limit-ad-tracking flag, to
 * a GaidTask callback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Executor;

public final class InstallTracker {
    public InstallReferrerPlugin referrerPlugin;
    public Context context;
    /**
     * Volatile because the executor thread writes it while other threads may read it.
     */
    public volatile String gaid;
    public Executor executor = TaskExecutor.background();

    // The lookup runs off the main thread; the id is kept for attribution.
    public void requestGaidAttribution(GaidTask callback) {
        executor.execute(() -> {
            try {
                // Reads the context field when the task runs, not when it was queued.
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                gaid = info.getId();
                callback.onSuccess(gaid, info.isLimitAdTrackingEnabled());
            } catch (Throwable t) {
                // Also reached if onSuccess itself throws, so such a callback sees both calls.
                callback.onFailure(ErrorFactory.fromThrowable("requestGaid", t));
            }
        });
    }
}
