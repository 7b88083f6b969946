/*
 * A cold Flow that emits one fixed SharingCommand to each collector and then completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharingCommand;

public final class SingleValueFlow implements Flow<SharingCommand> {
    private final SharingCommand value;

    public SingleValueFlow(SharingCommand value, int kind) {
        this.value = value;
    }

    @Override
    public Object collect(FlowCollector<? super SharingCommand> collector, Continuation<? super Unit> continuation) {
        // Returns whatever emit returns, so a suspended emit passes the suspension marker back to
        // the caller.
        return collector.emit(value, continuation);
    }
}
