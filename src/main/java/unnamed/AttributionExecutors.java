/*
 * Holds the scheduled executor on which AttributionService dispatches its request work.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class AttributionExecutors {
    public final ScheduledExecutorService scheduler;

    public AttributionExecutors(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
