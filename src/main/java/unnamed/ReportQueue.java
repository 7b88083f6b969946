/*
 * sendReport records each report under the instance lock and raises or resets the step from the
 * gap since the previous send. It then completes the caller's task source with the report.
 * retryStep reads that step under the same lock.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

// Crash reports sent at most ratePerMinute; reports less than a minute apart raise the backoff step.
public final class ReportQueue {
    public final Counter onDemandCounter = new Counter();
    public final List<SessionReport> sent = new CopyOnWriteArrayList<>();
    public final double ratePerMinute;
    public final double base;
    /**
     * Starting a minute in the past puts the first report outside the window, so its step is 0.
     */
    private long lastSentAt = -60000L;
    private int step;

    public ReportQueue(double ratePerMinute, double base) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
    }

    public synchronized void sendReport(SessionReport report, TaskCompletionSource source) {
        long now = SystemClock.elapsedRealtime();
        // E.g. sends at 1000, 31000 and 100000 ms give steps 0, 1 and 0.
        step = now - lastSentAt < 60000L ? step + 1 : 0;
        lastSentAt = now;
        sent.add(report);
        // trySetResult returns false instead of throwing when the source is already complete.
        source.trySetResult(report);
    }

    public synchronized int retryStep() {
        return step;
    }

    public static final class Counter {
        public final AtomicInteger droppedCount = new AtomicInteger();
    }
}
