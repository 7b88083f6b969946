/*
 * Carries the AttributionService into the dispatched request work.
 */
package unnamed;

public final class AttributionRequestTask {
    public final AttributionService service;

    public AttributionRequestTask(AttributionService service) {
        this.service = service;
    }
}
