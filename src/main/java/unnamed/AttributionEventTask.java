/*
 * Sends one named event and its parameter map to an attribution plugin. invoke casts the plugin to
 * the tracker type, so any other plugin object throws ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class AttributionEventTask {
    public final int kind;
    public final String name;
    public final Map params;

    public AttributionEventTask(int kind, String name, Map params) {
        this.kind = kind;
        this.name = name;
        this.params = params;
    }

    public void invoke(Object plugin) {
        ((TenjinTracker) plugin).trackEvent(name, params);
    }
}
