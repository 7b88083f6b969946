/*
 * Bridges a Play services Task to a suspended coroutine. An exception resumes it with a failure, a
 * cancelled task cancels it, and otherwise it resumes with the task's result.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskResumeListener implements OnCompleteListener {
    private final CancellableContinuation continuation;

    public TaskResumeListener(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked first, so a failed task never reaches the isCanceled check.
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            continuation.cancel(null);
        } else {
            continuation.resumeWith(task.getResult());
        }
    }
}
