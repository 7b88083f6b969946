/*
 * Immutable holder for one coroutine scope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeWrapper {
    public final CoroutineScope scope;

    public ScopeWrapper(CoroutineScope scope) {
        this.scope = scope;
    }
}
