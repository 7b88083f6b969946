/*
 * Holds a task queue and a thread-safe record of performed action kinds, appended by QueuedAction.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QueueClient {
    public final TaskQueue queue;
    public final List<Integer> performed = new CopyOnWriteArrayList<>();

    public QueueClient(TaskQueue queue) {
        this.queue = queue;
    }
}
