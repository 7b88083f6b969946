/*
 * Immutable holder of a single int value.
 */
package unnamed;

public final class Marker {
    public final int value;

    public Marker(int value) {
        this.value = value;
    }
}
