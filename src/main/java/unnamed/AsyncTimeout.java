/*
 * The list head, the static lock and its condition are shared by every instance. Each node links
 * onward through next and keeps its deadline in timeoutAt. The idle timeout is 60 s, also given in
 * nanoseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// A node of the watchdog queue that CompositeAdapter.scheduleTimeout keeps sorted by time left.
public class AsyncTimeout extends okio.Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();
    public static final long IDLE_TIMEOUT_MILLIS = 60_000;
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    public static AsyncTimeout head;
    public long timeoutAt;
    public AsyncTimeout next;
    public int state;

    /**
     * An empty protected hook for subclasses to override.
     */
    protected void timedOut() {
    }
}
