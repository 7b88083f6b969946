/*
 * Pairs a CloseGuard with an instance id string, both fixed at construction.
 */
package unnamed;

public final class GraceTask {
    public final CloseGuard guard;
    public final String instanceId;

    public GraceTask(CloseGuard guard, String instanceId) {
        this.guard = guard;
        this.instanceId = instanceId;
    }
}
