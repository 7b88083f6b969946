/*
 * Cache record with a fixed key and a mutable integer state.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public int state;

    public CacheEntry(String key, int state) {
        this.key = key;
        this.state = state;
    }
}
