/*
 * On dispose, removes its listener from SnapshotRegistry.applyObservers while holding
 * SnapshotRegistry.lock.
 */
package unnamed;

public final class ObserverHandle {
    private final SnapshotApplyListener listener;

    public ObserverHandle(SnapshotApplyListener listener) {
        this.listener = listener;
    }

    public void dispose() {
        synchronized (SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers.remove(listener);
        }
    }
}
