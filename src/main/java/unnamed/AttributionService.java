/*
 * Coordinates the automatic attribution request and keeps its latest outcome. request() puts work
 * on the scheduler at most once while a request is pending. The answer or a timeout then calls
 * deliverResult. Under stateLock, deliverResult drops a result whose id no longer matches
 * requestCounter; otherwise it records the state, info and error. It then clears the pending flag
 * so request() can dispatch again.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AttributionService {
    public final List<AttributionProvider> providers = new CopyOnWriteArrayList<>();
    public volatile AttributionProvider activeProvider;
    public final AtomicBoolean requestPending = new AtomicBoolean();
    public final Object stateLock = new Object();
    // 0 idle, 2 in flight, 3 done.
    public int requestState;
    public final AtomicInteger requestCounter = new AtomicInteger();
    public final AttributionExecutors executors;
    public Object info;
    public AdError error;

    public AttributionService(ScheduledExecutorService scheduler) {
        this.executors = new AttributionExecutors(scheduler);
    }

    public void request() {
        // compareAndSet lets only the first caller dispatch; later calls return until
        // deliverResult clears the flag.
        if (requestPending.compareAndSet(false, true)) {
            executors.scheduler.execute(new DispatchRunnable(new AttributionRequestTask(this), 5));
        }
    }

    public static void cancelTimeouts(ScheduledFuture[] timeouts) {
        for (ScheduledFuture timeout : timeouts) {
            if (timeout != null) {
                // cancel(false) stops a timeout that has not started yet but does not interrupt
                // one already running.
                timeout.cancel(false);
            }
        }
    }

    // A failed request leaves the state idle, so a later request tries again.
    public void deliverResult(int requestId, Object info, AdError error) {
        synchronized (stateLock) {
            // A stale id returns before the pending flag is touched, so only the current request's
            // result reopens request().
            if (requestId != requestCounter.get()) {
                return;
            }
            requestState = error == null ? 3 : 0;
            this.info = info;
            this.error = error;
        }
        requestPending.set(false);
        AdLog.debug("Attribution", "request done | id=" + requestId + " | ok=" + (error == null));
    }
}
