/*
 * Shares the coroutine IO dispatcher, read once when the class loads.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherPool {
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
}
