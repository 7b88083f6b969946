/*
 * Fires when an attribution request takes too long. If it wins the shared finished flag, it logs
 * the elapsed time and delivers a timeout AdError with no info under the request's id; if the
 * answer came first, it does nothing.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AttributionTimeout implements Runnable {
    public final AttributionService service;
    public final AtomicBoolean finished;
    public final long startElapsed;
    public final int requestId;

    public AttributionTimeout(AttributionService service, AtomicBoolean finished, long startElapsed, int requestId) {
        this.service = service;
        this.finished = finished;
        this.startElapsed = startElapsed;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        if (finished.compareAndSet(false, true)) {
            AdError error = new AdError(7, 6, "requestAttributionInfo timed out", null);
            StringUtils.logAutoRequestFailure("tenjin", SystemClock.elapsedRealtime() - startElapsed, error);
            service.deliverResult(requestId, null, error);
        }
    }
}
