/*
 * Tracks active, pending and open requests. runGuarded runs a task so that any Throwable it throws
 * is logged under the task's name instead of propagating.
 */
package unnamed;

public final class ConnectionManager {
    public Object activeRequest;
    public Object pendingRequest;
    public Object openRequest;

    public void runGuarded(Runnable task, String name) {
        try {
            task.run();
        } catch (Throwable t) {
            AdLog.error("Connection", name + " threw", t);
        }
    }
}
