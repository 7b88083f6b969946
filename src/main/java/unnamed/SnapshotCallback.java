/*
 * Holds only an int kind and has no methods.
 */
package unnamed;

public final class SnapshotCallback {
    public final int kind;

    public SnapshotCallback(int kind) {
        this.kind = kind;
    }
}
