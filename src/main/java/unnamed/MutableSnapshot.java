/*
 * Snapshot subclass that passes its read observer straight to Snapshot.
 */
package unnamed;

public class MutableSnapshot extends Snapshot {
    public MutableSnapshot(Callback readObserver) {
        super(readObserver);
    }
}
