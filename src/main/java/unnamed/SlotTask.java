/*
 * Pairs a LoadScheduler with one AdSlot and has no behaviour of its own.
 */
package unnamed;

public final class SlotTask {
    public final LoadScheduler scheduler;
    public final AdSlot slot;

    public SlotTask(LoadScheduler scheduler, AdSlot slot) {
        this.scheduler = scheduler;
        this.slot = slot;
    }
}
