/*
 * Carries one deferred call for three interfaces, and kind and the two captured objects decide
 * what it does. As GuardedWork, execute asks the coordinator's scheduler to schedule the target at
 * the next index. As a listener event it reports a position change, to a PlayerListener for kind 0
 * and to a PositionListener for every other kind.
 */
package unnamed;

public final class DispatchTask implements Dispatchable, GuardedWork, ListenerEvent {
    public final int index;
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchTask(DeliveryCoordinator coordinator, DeliveryTarget target, int index) {
        this.kind = 2;
        this.first = coordinator;
        this.second = target;
        this.index = index;
    }

    @Override
    public Object execute() {
        DeliveryCoordinator coordinator = (DeliveryCoordinator) this.first;
        DeliveryTarget target = (DeliveryTarget) this.second;
        // The target is scheduled at the index after this task's own, with false as the last
        // argument, and execute always returns null.
        coordinator.scheduler.schedule(target, this.index + 1, false);
        return null;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                PlaybackPosition oldPosition = (PlaybackPosition) this.first;
                PlaybackPosition newPosition = (PlaybackPosition) this.second;
                PlayerListener playerListener = (PlayerListener) listener;
                // Kind 0 calls both onPositionDiscontinuity overloads in this order: first with
                // the index alone, then with the old and new positions and the index.
                playerListener.onPositionDiscontinuity(this.index);
                playerListener.onPositionDiscontinuity(oldPosition, newPosition, this.index);
                return;
            default:
                PositionSnapshot oldSnapshot = (PositionSnapshot) this.first;
                PositionSnapshot newSnapshot = (PositionSnapshot) this.second;
                PositionListener positionListener = (PositionListener) listener;
                positionListener.getClass();
                positionListener.onPositionChanged(oldSnapshot, newSnapshot, this.index);
                return;
        }
    }

    public DispatchTask(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
