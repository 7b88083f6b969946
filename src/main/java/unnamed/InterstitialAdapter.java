/*
 * Immutable holder of one untyped storage object.
 */
package unnamed;

public final class InterstitialAdapter {
    public final Object storage;

    public InterstitialAdapter(Object storage) {
        this.storage = storage;
    }
}
