/*
 * Immutable pairing of a ScopedState with an ActionTarget.
 */
package unnamed;

public final class ScopedStateModifier {
    public final ScopedState state;
    public final ActionTarget target;

    public ScopedStateModifier(ScopedState state, ActionTarget target) {
        this.state = state;
        this.target = target;
    }
}
