/*
 * Removes an entry from the shared running-engines state flow with a lock-free compare-and-set
 * retry loop.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class EngineRegistry {
    public static void remove(Object info) {
        MutableStateFlow<Object> running = RecomposeEngine.runningEngines;
        Object current;
        Object updated;
        // Retries when another thread replaced the set between the read and the write. It stops
        // without writing when remove returns the identical set.
        do {
            current = running.getValue();
            updated = ((LinkedPersistentSet) current).remove(info);
        } while (current != updated && !running.compareAndSet(current, updated));
    }
}
