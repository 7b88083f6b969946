/*
 * Runs one action on each registered listener after recording the event id, so lastEvent is -1
 * until the first dispatch; the copy-on-write list lets listeners change during a dispatch.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleDispatcher {
    public final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    public volatile int lastEvent = -1;

    public void dispatch(int eventId, String name, LifecycleAction action) {
        lastEvent = eventId;
        for (ActivityLifecycleListener l : listeners) {
            try {
                // A throwing listener is logged under the given name and the rest still run.
                action.invoke(l);
            } catch (Throwable t) {
                AdLog.error("Lifecycle", name + " threw", t);
            }
        }
    }
}
