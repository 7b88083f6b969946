/*
 * Returns an IndicationState for an interaction flow within a ComposerState.
 */
package unnamed;

public interface IndicationSource {
    IndicationState rememberState(InteractionFlow flow, ComposerState composer);
}
