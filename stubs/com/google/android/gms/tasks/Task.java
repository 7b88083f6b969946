// Stand-in for Google Play services' Task: completes once and then runs its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Listeners added without an executor run on whichever thread completes the task or adds the
 * listener; Play services runs them on the main thread.
 */
public class Task<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean finish(TResult value, Exception error) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
        return true;
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable r = executor == null ? action : () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public boolean isCanceled() {
        // Always false here, unlike Play services, where a canceled task reports true.
        return false;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public synchronized TResult getResult() {
        // A failed task throws IllegalStateException here, where Play services throws
        // RuntimeExecutionException.
        if (!complete || exception != null) {
            throw new IllegalStateException("task not successful", exception);
        }
        return result;
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenDone(executor, () -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.addOnCompleteListener(t -> next.finish(t.result, t.exception));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
