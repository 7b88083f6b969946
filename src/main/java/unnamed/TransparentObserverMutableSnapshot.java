/*
 * A MutableSnapshot that merges its read observer with the parent's only when merging is asked for
 * and a parent exists. When it owns the parent, it disposes that parent right after disposing
 * itself.
 */
package unnamed;

public final class TransparentObserverMutableSnapshot extends MutableSnapshot {
    private final MutableSnapshot ownedParent;

    // Nothing here writes state, so the write observer is not kept.
    public TransparentObserverMutableSnapshot(MutableSnapshot parent, Callback readObserver, Callback writeObserver,
                                              boolean mergeParentObservers, boolean ownsParentSnapshot) {
        super(mergeParentObservers && parent != null ? merge(readObserver, parent.readObserver) : readObserver);
        // Only an owned parent is kept, so dispose leaves a borrowed parent alone.
        ownedParent = ownsParentSnapshot ? parent : null;
    }

    @Override
    public void dispose() {
        super.dispose();
        if (ownedParent != null) {
            ownedParent.dispose();
        }
    }
}
