/*
 * Mutable app-open ad state: whether an ad is showing, and its provider.
 */
package unnamed;

public final class AppOpenAdState {
    public boolean showing;
    public AdProvider provider;
}
