/*
 * Completes a SafeFuture through its delegate with a value, an error or a cancellation, and lets
 * callers register work that runs when cancellation happens.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class FutureCompleter {
    /**
     * The fields must be set before any method is called; each method uses them without a null
     * check.
     */
    public ResolvableFuture cancellationFuture;
    public SafeFuture future;
    public Object tag;

    public boolean set(Object value) {
        return future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return future.delegate.setException(error);
    }

    public boolean setCancelled() {
        return future.delegate.cancel(true);
    }

    // Only SafeFuture.cancel completes cancellationFuture, so the listener runs on cancellation alone.
    public void addCancellationListener(Runnable listener, Executor executor) {
        // The listener is handed to the executor, and the completion value and error are ignored.
        cancellationFuture.whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}
