/*
 * Immutable doubly linked set of keys: entries maps each key to its Links neighbours, firstKey and
 * lastKey name the ends, and LinkMarker.NONE stands for a missing neighbour or, in EMPTY, a
 * missing end.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedPersistentSet {
    static final LinkedPersistentSet EMPTY =
            new LinkedPersistentSet(LinkMarker.NONE, LinkMarker.NONE, new LinkMap(new HashMap<>()));
    public final Object firstKey;
    public final Object lastKey;
    public final LinkMap entries;

    public LinkedPersistentSet(Object firstKey, Object lastKey, LinkMap entries) {
        this.firstKey = firstKey;
        this.lastKey = lastKey;
        this.entries = entries;
    }

    public boolean isEmpty() {
        return entries.map.isEmpty();
    }

    public LinkedPersistentSet remove(Object key) {
        Links links = (Links) entries.get(key);
        if (links == null) {
            // An absent key returns this same instance unchanged.
            return this;
        }
        LinkMap m = entries.remove(key);
        // With A, B and C linked, removing B relinks A to C and keeps both ends; removing A makes
        // B first; removing a sole key leaves both ends NONE, as in EMPTY.
        boolean hasPrevious = links.previous != LinkMarker.NONE;
        boolean hasNext = links.next != LinkMarker.NONE;
        if (hasPrevious) {
            m = m.put(links.previous, new Links(((Links) m.get(links.previous)).previous, links.next));
        }
        if (hasNext) {
            m = m.put(links.next, new Links(links.previous, ((Links) m.get(links.next)).next));
        }
        return new LinkedPersistentSet(hasPrevious ? firstKey : links.next, hasNext ? lastKey : links.previous, m);
    }
}
