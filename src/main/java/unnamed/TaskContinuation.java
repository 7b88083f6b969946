/*
 * Continuation that opens a realtime stream once the installation id and token tasks are done. If
 * either task failed, it returns a failed Task naming the missing value instead. The id is checked
 * first, so when both failed only the id error is reported.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class TaskContinuation implements Continuation {
    public final int kind;
    public final RealtimeConfigClient client;
    public final Task idTask;
    public final Task tokenTask;

    public TaskContinuation(int kind, RealtimeConfigClient client, Task idTask, Task tokenTask) {
        this.kind = kind;
        this.client = client;
        this.idTask = idTask;
        this.tokenTask = tokenTask;
    }

    @Override
    public Object then(Task task) {
        if (!idTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("no installation id", idTask.getException()));
        }
        if (!tokenTask.isSuccessful()) {
            return Tasks.forException(new IllegalStateException("no installation token", tokenTask.getException()));
        }
        // Both results are cast to String, so a result of any other type throws ClassCastException
        // here.
        return client.openStream((String) idTask.getResult(), (String) tokenTask.getResult());
    }
}
