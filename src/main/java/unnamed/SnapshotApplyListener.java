/*
 * Apply observer that ignores the changed set and the snapshot. It only calls engine.updateState
 * while holding engine.stateLock.
 */
package unnamed;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SnapshotApplyListener implements Function2<Set<?>, Object, Unit> {
    private final RecomposeEngine engine;

    public SnapshotApplyListener(RecomposeEngine engine, int kind) {
        this.engine = engine;
    }

    @Override
    public Unit invoke(Set<?> changed, Object snapshot) {
        synchronized (engine.stateLock) {
            engine.updateState();
        }
        return Unit.INSTANCE;
    }
}
