/*
 * Ends one automatic attribution request when its provider answers. The first caller to flip the
 * shared finished flag cancels the pending timeouts, logs the elapsed time as a success or a
 * failure, and passes the answer to AttributionService.deliverResult under its request id. A later
 * answer finds the flag already set and returns.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AttributionCallback {
    public final AttributionService service;
    public final AtomicBoolean finished;
    public final ScheduledFuture[] timeouts;
    public final long startElapsed;
    public final boolean[] inCall;
    public final int requestId;

    public AttributionCallback(AttributionService service, AtomicBoolean finished, ScheduledFuture[] timeouts, long startElapsed, boolean[] inCall, int requestId) {
        this.service = service;
        this.finished = finished;
        this.timeouts = timeouts;
        this.startElapsed = startElapsed;
        this.inCall = inCall;
        this.requestId = requestId;
    }

    // Only the first of the answer, the timeout and a throw is delivered.
    public void onResult(Object info, AdError error) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        AttributionService.cancelTimeouts(timeouts);
        // elapsedRealtime counts from boot including deep sleep, so a wall-clock change cannot
        // skew the logged duration.
        long elapsed = SystemClock.elapsedRealtime() - startElapsed;
        if (error != null) {
            StringUtils.logAutoRequestFailure("tenjin", elapsed, error);
        } else {
            AdLog.debug("Attribution", "request success | plugin=tenjin | sync=" + inCall[0] + " | elapsed=" + elapsed + "ms");
        }
        service.deliverResult(requestId, info, error);
    }
}
