/*
 * Per-thread slot that holds the current Snapshot, read and set by Snapshot.makeCurrent.
 */
package unnamed;

public final class Snapshots {
    public static final ThreadLocal threadSnapshot = new ThreadLocal();
}
