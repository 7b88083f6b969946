/*
 * Completion listener for the review-info request. On success it launches the review flow in
 * UnityHelper's current activity and reports success once that flow's task completes. On failure
 * it reports an error built from the exception's message.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.b;

// Kind 3: the review-flow request finished; launch the flow, or report the failure to the game.
public final class TaskCallback implements OnCompleteListener {
    public final int kind;
    public final TaskRunnable task;
    public final b manager;

    public TaskCallback(int kind, TaskRunnable task, b manager) {
        this.kind = kind;
        this.task = task;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task t) {
        StatusReporter reporter = InAppReviewClient.logger;
        if (t.isSuccessful()) {
            // succeed is sent whenever the launch task completes, whether the launch itself
            // succeeded or not.
            manager.launchReviewFlow(UnityHelper.currentActivity, t.getResult()).addOnCompleteListener(done -> reporter.succeed());
        } else {
            Exception e = t.getException();
            reporter.fail(PlayServicesHelper.error("requestInAppReview failed: " + e.getMessage(), e));
        }
    }
}
