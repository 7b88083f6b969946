/*
 * Holds a single mutable counter, pendingCount, with no behaviour of its own.
 */
package unnamed;

public final class RefreshScheduler {
    public int pendingCount;
}
