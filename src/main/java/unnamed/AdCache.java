/*
 * An insertion-ordered map of cache entries by key; each method locks the cache, and putting an
 * existing key replaces that entry.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class AdCache {
    public final LinkedHashMap<String, CacheEntry> entries = new LinkedHashMap<>();

    public synchronized int size() {
        return entries.size();
    }

    public synchronized void put(CacheEntry entry) {
        entries.put(entry.key, entry);
    }

    public synchronized void remove(String key) {
        entries.remove(key);
    }
}
