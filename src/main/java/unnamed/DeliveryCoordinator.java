/*
 * Holds the RetryScheduler given at construction and adds no behavior.
 */
package unnamed;

public final class DeliveryCoordinator {
    public final RetryScheduler scheduler;

    public DeliveryCoordinator(RetryScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
