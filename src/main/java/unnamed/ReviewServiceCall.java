/*
 * Runs a ReviewRequest as a Runnable. Any RuntimeException it throws becomes a failure of the task
 * source this call keeps.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewServiceCall implements Runnable {
    public final ReviewServiceConnection connection;
    public final TaskCompletionSource source;
    public final ReviewRequest request;

    // The caller passes its source twice (outer call and request); one is kept.
    public ReviewServiceCall(ReviewServiceConnection connection, TaskCompletionSource source,
            TaskCompletionSource requestSource, ReviewRequest request) {
        this.connection = connection;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
