/*
 * Supplies a composable fallback that keeps an IndicationState in the composer's slot table. A new
 * state is created only when the flow argument changed or the slot is still empty, and the group
 * is closed before returning.
 */
package unnamed;

public final class DefaultIndications {
    // One state per flow, remembered until the flow changes.
    public static final IndicationSource fallback = (flow, composer) -> {
        composer.startGroup(-1346213914);
        boolean changed = composer.changed(flow);
        Object slot = composer.nextSlot();
        if (changed || slot == ComposerConstants.EMPTY) {
            slot = new IndicationState(flow);
            composer.updateSlot(slot);
        }
        composer.endGroup(false);
        return (IndicationState) slot;
    };
}
