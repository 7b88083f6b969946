/*
 * Future view of a ResolvableFuture that a FutureCompleter resolves. Every status query and get
 * goes straight to the delegate. cancel is the one method that also reaches the completer.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SafeFuture implements Future {
    public final ResolvableFuture delegate = new ResolvableFuture();
    private final FutureCompleter completer;

    public SafeFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    // Cancelling from outside also fires the completer's cancellation listeners.
    @Override
    public boolean cancel(boolean mayInterrupt) {
        // If the delegate has already finished, by value, error or an earlier cancel, this returns
        // false and leaves the completer alone. So this method fires the completer's listeners at
        // most once.
        if (!delegate.cancel(mayInterrupt)) {
            return false;
        }
        // The delegate is cancelled first, so a get that follows throws CancellationException even
        // before the listeners run.
        completer.cancellationFuture.cancel(mayInterrupt);
        return true;
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
