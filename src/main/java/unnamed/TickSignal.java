/*
 * Immutable wrapper around one int value.
 */
package unnamed;

public final class TickSignal {
    public final int value;

    public TickSignal(int value) {
        this.value = value;
    }
}
