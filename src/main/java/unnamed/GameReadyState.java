/*
 * Holds an AtomicBoolean that starts false and a copy-on-write list of Runnables, both typed only
 * as Object.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GameReadyState {
    public final Object ready = new AtomicBoolean(false);
    public final Object listeners = new CopyOnWriteArrayList<Runnable>();
}
