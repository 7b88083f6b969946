/*
 * Mutable slot for a coroutine scope, null until assigned.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedState {
    public CoroutineScope scope;
}
