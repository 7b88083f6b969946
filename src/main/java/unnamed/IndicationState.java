/*
 * Immutable holder of the InteractionFlow it was built from.
 */
package unnamed;

public final class IndicationState {
    public final InteractionFlow flow;

    public IndicationState(InteractionFlow flow) {
        this.flow = flow;
    }
}
