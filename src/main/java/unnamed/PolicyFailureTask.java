/*
 * Deferred failure: run passes the task's callback, instance id, context and extras, together with
 * the stored event and error, to AdSessionManager.fail; its casts require those runtime types.
 */
package unnamed;

public final class PolicyFailureTask implements Runnable {
    private final PresentTask task;
    private final AdError error;
    private final int event;

    public PolicyFailureTask(PresentTask task, AdError error, boolean unused, int event) {
        this.task = task;
        this.error = error;
        this.event = event;
    }

    @Override
    public void run() {
        ((AdSessionManager) task.host).fail((RequestCallback) task.callback, event, task.instanceId, (RequestContext) task.context, task.extras, error);
    }
}
