package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Watches a shown full-screen ad: if its surface goes away without a close, a CLOSE is made up after a grace period.
public final class CloseGuard {
    public final Sdk host;
    public final AdKind adKind;
    public final String network;
    public final String instanceId;
    public final AtomicBoolean closed = new AtomicBoolean();
    public volatile boolean surfaceGone;
    public Object graceTask;

    public CloseGuard(Sdk host, AdKind adKind, String network, String instanceId) {
        this.host = host;
        this.adKind = adKind;
        this.network = network;
        this.instanceId = instanceId;
    }

    public boolean isTracking(String id) {
        return instanceId.equals(id);
    }

    // True once: the surface is gone and no close was reported yet.
    public boolean canEmitClose() {
        return surfaceGone && closed.compareAndSet(false, true);
    }
}
