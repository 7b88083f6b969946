/*
 * Stores the request passed to onOpen as the manager's open request, then logs it.
 */
package unnamed;

public final class ConnectionCallback {
    public final ConnectionManager manager;
    public final int kind;

    public ConnectionCallback(ConnectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    public void onOpen(Object request) {
        manager.openRequest = request;
        AdLog.debug("Connection", "open " + request);
    }
}
