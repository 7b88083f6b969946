package unnamed;

// Kind 10: the deferred fill of every placement slot, run on the controller's executor.
public final class DeferredTask implements Runnable {
    public final TaskRunnable task;
    public final int kind;

    public DeferredTask(TaskRunnable task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlacementController placements = (PlacementController) task.target;
        synchronized (placements) {
            for (PlacementSlot slot : placements.slots.values()) {
                placements.fill(slot);
            }
        }
    }
}
