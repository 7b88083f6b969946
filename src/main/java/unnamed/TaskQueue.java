/*
 * Hands each job straight to the wrapped Executor, which decides the thread and the order.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void enqueue(Runnable job) {
        executor.execute(job);
    }
}
