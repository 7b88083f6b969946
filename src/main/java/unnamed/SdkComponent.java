/*
 * setProperties hands each map entry to setProperty. For each analytics provider that Sdk.get
 * holds, setProperty dispatches one UserPropertyTask, and all of them share one counter.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// The consent component (provider, started, executor) and the user-properties component.
public final class SdkComponent {
    public Object provider;
    public final Object started = new AtomicBoolean(false);
    public final Object executor = new TaskExecutor();

    public void setProperties(Map properties) {
        for (Object o : properties.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            setProperty(e.getValue(), (String) e.getKey());
        }
    }

    public void setProperty(Object value, String key) {
        // Sdk.get may itself start the SDK if a context source exists, so setting a property can
        // trigger the full wiring.
        Map providers = Sdk.get().analytics;
        // The shared counter starts at the provider count, e.g. 2 for two providers; with no
        // providers nothing is dispatched.
        AtomicInteger pending = new AtomicInteger(providers.size());
        for (Object o : providers.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            new DispatchRunnable(new UserPropertyTask(pending, (AnalyticsProvider) e.getValue(), (String) e.getKey(), key, value), 3).run();
        }
    }
}
