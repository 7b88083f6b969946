/*
 * Schedules a delivery to a target, given an attempt number and a force flag.
 */
package unnamed;

public interface RetryScheduler {
    void schedule(DeliveryTarget target, int attempt, boolean force);
}
