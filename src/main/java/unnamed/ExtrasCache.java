/*
 * Concurrent map from string key to CachedExtras, created empty.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExtrasCache {
    public final Map<String, CachedExtras> entries = new ConcurrentHashMap<>();
}
