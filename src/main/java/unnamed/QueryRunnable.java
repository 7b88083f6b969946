/*
 * Runs either an owned-purchases query over two product types for a BillingPlugin or an
 * attribution request on an AttributionManager, chosen by kind, with owner cast to match. For
 * attribution it passes itself as the ResultCallback, and the done flag lets only the first of
 * onSuccess and onFailure reach AttributionManager.deliver.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

// Kind 18 queries owned purchases of both product types; kind 10 is the manual attribution request.
public final class QueryRunnable implements Runnable, ResultCallback {
    public final Object owner;
    public final Object callback;
    public final boolean autoTrigger;
    public final int kind;
    private final AtomicBoolean done = new AtomicBoolean();

    public QueryRunnable(Object owner, Object callback, boolean autoTrigger, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.autoTrigger = autoTrigger;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            BillingPlugin billing = (BillingPlugin) owner;
            List all = Collections.synchronizedList(new ArrayList());
            // One count per product type; each callback, whether it succeeds or fails, hands this
            // shared counter and the shared list to a TaskRunnable.
            int[] remaining = {2};
            for (String type : new String[]{"inapp", "subs"}) {
                billing.billingClient.queryPurchasesAsync(type, (result, purchases) -> {
                    if (result.code == 0 && purchases != null) {
                        all.addAll(purchases);
                    } else {
                        // A failed type is logged and still goes through the step below, adding
                        // nothing to the list.
                        AdLog.error("GooglePay", "queryPurchases " + type + " code=" + result.code, null);
                    }
                    new TaskRunnable(10, callback, remaining, all).run();
                });
            }
            return;
        }
        AttributionManager attribution = (AttributionManager) owner;
        // indexOf gives -1 when preferred is not among the trackers, and max turns that into 0,
        // the first plugin.
        int i = Math.max(0, attribution.trackers.indexOf(attribution.preferred));
        AdLog.info("Attribution", "request start | plugin=tenjin | trigger=" + (autoTrigger ? "autoRequest" : "manual"));
        try {
            ((TenjinTracker) attribution.plugins.get(i)).requestAttribution(this);
        } catch (Throwable t) {
            // A synchronous throw becomes a failure through onFailure, so the done flag still
            // blocks any later callback.
            onFailure(new AdError(7, 4, "requestAttributionInfo threw", t));
        }
    }

    @Override
    public void onSuccess(Map info) {
        if (done.compareAndSet(false, true)) {
            AdLog.info("Attribution", "request success");
            ((AttributionManager) owner).deliver((AttributionRequestCallback) callback, info, null);
        }
    }

    @Override
    public void onFailure(AdError error) {
        if (done.compareAndSet(false, true)) {
            AdLog.error("Attribution", "request fail | " + error, error.cause);
            ((AttributionManager) owner).deliver((AttributionRequestCallback) callback, null, error);
        }
    }
}
