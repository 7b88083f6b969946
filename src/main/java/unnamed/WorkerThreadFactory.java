/*
 * Names threads worker-1, worker-2 and so on, numbered per factory starting from one by an atomic
 * counter. Each thread is marked daemon or not, as the factory was configured.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorkerThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();
    private final boolean daemon;

    public WorkerThreadFactory(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "worker-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
