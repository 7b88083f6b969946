/*
 * Logs a named event with a parameter map.
 */
package unnamed;

import java.util.Map;

public interface AnalyticsSink {
    void logEvent(String name, Map params);
}
