/*
 * Pairs an enabled flag with an untyped delegate, both fixed at construction.
 */
package unnamed;

public final class FeatureGate {
    public final boolean enabled;
    public final Object delegate;

    public FeatureGate(boolean enabled, Object delegate) {
        this.enabled = enabled;
        this.delegate = delegate;
    }
}
