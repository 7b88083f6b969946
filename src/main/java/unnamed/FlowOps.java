package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlowOps {
    public static Flow<Object> prepare(Flow<Object> flow) {
        return flow;
    }
}
