// Stand-in for Google Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("task already complete");
        }
    }

    public void setException(Exception e) {
        if (!trySetException(e)) {
            throw new IllegalStateException("task already complete");
        }
    }

    public boolean trySetResult(TResult result) {
        return task.finish(result, null);
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e);
    }
}
