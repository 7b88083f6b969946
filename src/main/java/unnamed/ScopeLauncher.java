/*
 * Forwards each non-null result record to a coroutine launched on the scope held by the wrapped
 * rf0 object; a null record is ignored.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public final class ScopeLauncher implements ResultListener {
    public final ads_mobile_sdk.rf0 scope;

    public ScopeLauncher(ads_mobile_sdk.rf0 scope) {
        this.scope = scope;
    }

    @Override
    public final void onResult(EventRecord record) {
        ads_mobile_sdk.rf0 source = this.scope;
        source.getClass();
        if (record != null) {
            kotlinx.coroutines.CoroutineScope taskScope = source.b;
            com.moloco.sdk.acm.a block = new com.moloco.sdk.acm.a(source, record, null, 5);
            taskScope.getClass();
            // A new block is built for each record and wrapped in LaunchBlock. Passing
            // EmptyCoroutineContext adds nothing to the scope's own context.
            RuntimeHelpers.launch(taskScope, EmptyCoroutineContext.INSTANCE, null, new LaunchBlock(block, null, 1), 2);
        }
    }
}
