/*
 * Immutable holder of a single untyped storage object.
 */
package unnamed;

public final class InterstitialShowTracker {
    public final Object storage;

    public InterstitialShowTracker(Object storage) {
        this.storage = storage;
    }
}
