/*
 * Copy-on-write map: put and remove copy the whole HashMap into a new LinkMap, leaving the
 * receiver unchanged, so each update costs time in proportion to the map's size.
 */
package unnamed;

import java.util.HashMap;

public final class LinkMap {
    /**
     * LinkedPersistentSet reads this directly for isEmpty.
     */
    final HashMap<Object, Object> map;

    LinkMap(HashMap<Object, Object> map) {
        this.map = map;
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public LinkMap put(Object key, Object value) {
        HashMap<Object, Object> m = new HashMap<>(map);
        m.put(key, value);
        return new LinkMap(m);
    }

    public LinkMap remove(Object key) {
        HashMap<Object, Object> m = new HashMap<>(map);
        m.remove(key);
        return new LinkMap(m);
    }
}
