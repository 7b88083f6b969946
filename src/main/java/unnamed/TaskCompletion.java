/*
 * Continuation that runs after a realtime stream task ends. It always clears the client's
 * in-progress flag; on failure it also sets a backoff one minute ahead and schedules a retry.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Date;

public final class TaskCompletion implements Continuation {
    public final int kind;
    public final RealtimeConfigClient client;
    public final Task streamTask;

    public TaskCompletion(int kind, RealtimeConfigClient client, Task streamTask) {
        this.kind = kind;
        this.client = client;
        this.streamTask = streamTask;
    }

    // A failed stream backs off for a minute and then retries.
    @Override
    public Object then(Task task) {
        synchronized (client) {
            client.requestInProgress = false;
        }
        // Success is read from streamTask, not from the task passed to then.
        if (!streamTask.isSuccessful()) {
            // Example: at clock time 1000000 ms, the backoff ends at 1060000 ms.
            client.metadataClient.metadata = new BackoffMetadata(new Date(client.clock.currentTimeMillis() + 60000));
            client.scheduleRetry();
        }
        return null;
    }
}
