/*
 * A snapshot with an optional read observer that can make itself the thread's current snapshot. A
 * nested snapshot runs the child's observer before the parent's, and makeCurrent returns the
 * previous snapshot for restoreCurrent to put back.
 */
package unnamed;

public class Snapshot {
    public final Callback readObserver;
    public boolean disposed;

    public Snapshot(Callback readObserver) {
        this.readObserver = readObserver;
    }

    static Callback merge(Callback first, Callback second) {
        if (first == null || second == null) {
            // If either observer is null the other is returned, so two nulls give null.
            return first == null ? second : first;
        }
        return state -> {
            first.invoke(state);
            return second.invoke(state);
        };
    }

    public Snapshot takeNestedSnapshot(Callback readObserver) {
        return new Snapshot(merge(readObserver, this.readObserver));
    }

    public Snapshot makeCurrent() {
        Snapshot previous = (Snapshot) Snapshots.threadSnapshot.get();
        Snapshots.threadSnapshot.set(this);
        return previous;
    }

    public static void restoreCurrent(Snapshot previous) {
        Snapshots.threadSnapshot.set(previous);
    }

    public void dispose() {
        disposed = true;
    }
}
