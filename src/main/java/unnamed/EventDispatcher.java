/*
 * Keeps listeners in a copy-on-write list. Both remove methods drop the first equal entry from
 * that same list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void removeTrackListener(Object listener) {
        listeners.remove(listener);
    }

    public void removeStreamListener(Object listener) {
        listeners.remove(listener);
    }
}
