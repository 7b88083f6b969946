/*
 * Holds a mutable int status and an AdProvider reference.
 */
package unnamed;

public final class FullscreenAdState {
    public int status;
    public AdProvider provider;
}
