/*
 * Ties the attribution service to activity resumes, and passes each result through the
 * paid-install resolver before it reaches the caller's callback.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

// plugins[i] runs on trackers[i]. The service makes the automatic request, asked on each resume.
public final class AttributionManager implements ActivityLifecycleListener {
    /**
     * A single-thread scheduled executor runs the work submitted to it one task at a time.
     */
    public final AttributionService service = new AttributionService(Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory(true)));
    public final List plugins = new CopyOnWriteArrayList();
    public final List<AttributionTracker> trackers = new CopyOnWriteArrayList<>();
    public AttributionTracker preferred;
    public final AttributionResolver resolver = new AttributionResolver();
    public final PluginReporter reporter = new PluginReporter();

    @Override
    public void onResume(Activity activity) {
        // A resume asks for nothing while no provider is registered. Repeated resumes cost little,
        // because request() dispatches only while no request is pending.
        if (!service.providers.isEmpty()) {
            service.request();
        }
    }

    public void deliver(AttributionRequestCallback callback, Object info, AdError error) {
        if (info != null) {
            // A non-null answer must be a Map, since the resolver reads its ad_network entry.
            resolver.resolve((Map) info);
        }
        callback.onResult(info, error);
    }
}
