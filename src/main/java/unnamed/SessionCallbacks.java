/*
 * Holds one ProviderListener in a public, mutable field.
 */
package unnamed;

public final class SessionCallbacks {
    public ProviderListener providerListener;
}
