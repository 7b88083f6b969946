/*
 * Runnable that hands the manager's active request, read when the task runs, to the callback's
 * onOpen, which stores it as the open request.
 */
package unnamed;

public final class ConnectionTask implements Runnable {
    public final ConnectionManager manager;
    public final ConnectionCallback callback;
    public final int kind;

    public ConnectionTask(ConnectionManager manager, ConnectionCallback callback, int kind) {
        this.manager = manager;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onOpen(manager.activeRequest);
    }
}
