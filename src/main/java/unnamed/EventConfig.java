/*
 * Thread-safe map from string key to EventTable, created empty.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class EventConfig {
    public final ConcurrentHashMap<String, EventTable> tables = new ConcurrentHashMap<>();
}
