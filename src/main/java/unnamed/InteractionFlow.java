/*
 * Marker interface with no methods, held by IndicationState.
 */
package unnamed;

public interface InteractionFlow {
}
