/*
 * Tracks one engine's lifecycle as a state flow, and keeps a process-wide flow of running engines
 * that starts as an empty set. updateState derives the published state from closeCause and
 * runnerJob.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposeEngine {
    public static final MutableStateFlow<Object> runningEngines = StateFlowKt.MutableStateFlow(LinkedPersistentSet.EMPTY);
    public final Object stateLock = new Object();
    public final Object engineInfo = new Object();
    public final List<Object> knownCompositions = new ArrayList<>();
    public final MutableStateFlow<Object> stateFlow = StateFlowKt.MutableStateFlow(EngineState.Inactive);
    public Throwable closeCause;
    public Job runnerJob;

    /**
     * A close cause wins and gives ShutDown, even while a runner job is still set; otherwise no
     * job means Inactive and a job means Idle.
     */
    public void updateState() {
        stateFlow.setValue(closeCause != null ? EngineState.ShutDown
                : runnerJob == null ? EngineState.Inactive : EngineState.Idle);
    }
}
