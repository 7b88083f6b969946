package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

// Asks the review service for a flow; the answer is the review info (here the package to review).
public final class ReviewRequest implements Runnable {
    public final InAppReviewClient client;
    public final TaskCompletionSource source;

    public ReviewRequest(InAppReviewClient client, TaskCompletionSource source, TaskCompletionSource requestSource) {
        this.client = client;
        this.source = source;
    }

    @Override
    public void run() {
        InAppReviewClient.logger.info("requestReviewFlow (%s)", client.packageName);
        source.trySetResult(client.packageName);
    }
}
