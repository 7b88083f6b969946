/*
 * Counts down the answers of several product queries that share one counter array and one fired
 * flag. The answer that brings the count to zero logs the found and requested sizes and passes a
 * copy of the merged details to the callback.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// Kind 0: one product query answered; the last one hands the merged details to the callback once.
public final class CountdownTask implements Runnable {
    public final int[] remaining;
    public final AtomicBoolean fired;
    public final List merged;
    public final List productIds;
    public final PayResultCallback callback;
    public final int kind;

    public CountdownTask(int[] remaining, AtomicBoolean fired, List merged, List productIds,
            PayResultCallback callback, int kind) {
        this.remaining = remaining;
        this.fired = fired;
        this.merged = merged;
        this.productIds = productIds;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (remaining) {
            // For example, starting at 2, the first run leaves 1 and does nothing, and the second
            // reaches 0 and fires. The flag stops a second firing.
            if (--remaining[0] == 0 && fired.compareAndSet(false, true)) {
                AdLog.info("GooglePay", "queryProducts success found=" + merged.size() + " requested=" + productIds.size());
                callback.onSuccess(new ArrayList<>(merged));
            }
        }
    }
}
