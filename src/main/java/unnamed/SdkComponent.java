package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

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
        for (Object p : Sdk.get().analytics) {
            try {
                ((AnalyticsProvider) p).setUserProperty(key, value);
            } catch (Throwable t) {
                CompositeAdapter.logPluginFailure("analytics", "firebase_analytics", "setUserProperty", t);
            }
        }
    }
}
