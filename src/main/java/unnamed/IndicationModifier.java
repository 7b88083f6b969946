/*
 * Immutable wrapper that carries one IndicationState.
 */
package unnamed;

public final class IndicationModifier {
    public final IndicationState state;

    public IndicationModifier(IndicationState state) {
        this.state = state;
    }
}
