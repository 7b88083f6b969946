package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

// plugins[i] runs on trackers[i].
public final class AttributionManager {
    public final List plugins = new CopyOnWriteArrayList();
    public final List<AttributionTracker> trackers = new CopyOnWriteArrayList<>();
    public AttributionTracker preferred;
    public final AttributionResolver resolver = new AttributionResolver();
    public final PluginReporter reporter = new PluginReporter();

    public void deliver(AttributionRequestCallback callback, Object info, AdError2 error) {
        if (info != null) {
            resolver.resolve((Map) info);
        }
        callback.onResult(info, error);
    }
}
