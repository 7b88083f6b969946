/*
 * Immutable int; LaunchedTask uses it as a delay in milliseconds and as a tick payload.
 */
package unnamed;

public final class IntervalConfig {
    public final int value;

    public IntervalConfig(int value) {
        this.value = value;
    }
}
