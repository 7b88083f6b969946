/*
 * Runs a callback, then notifies each registered apply observer with an empty change set and a
 * null snapshot.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotRegistry {
    public static final Object lock = new Object();
    public static final List<Object> applyObservers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static Object advanceGlobalSnapshot(Function1<Object, ?> callback) {
        // The callback receives null and runs before any observer.
        Object result = callback.invoke(null);
        List<Object> observers;
        synchronized (lock) {
            // Observers are copied under the lock and invoked outside it, so changes to
            // applyObservers during notification do not disturb the loop.
            observers = new ArrayList<>(applyObservers);
        }
        for (Object o : observers) {
            ((Function2<Object, Object, ?>) o).invoke(Collections.emptySet(), null);
        }
        return result;
    }
}
