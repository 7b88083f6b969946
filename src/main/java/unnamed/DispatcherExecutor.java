/*
 * Adapts a coroutine dispatcher to Executor. It dispatches through the dispatcher only when the
 * dispatcher says a dispatch is needed, and otherwise runs the task inline.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void execute(Runnable runnable) {
        // Uses an empty context, so the dispatcher alone decides; for example,
        // Dispatchers.Unconfined answers false and the task runs on the caller.
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
        } else {
            runnable.run();
        }
    }
}
