/*
 * Runnable that appends its kind to the client's performed list once per run, keeping duplicates.
 */
package unnamed;

public final class QueuedAction implements Runnable {
    public final QueueClient client;
    public final int kind;

    public QueuedAction(QueueClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.performed.add(kind);
    }
}
