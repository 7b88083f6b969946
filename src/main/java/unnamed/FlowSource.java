/*
 * Wraps one Flow of untyped values, fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlowSource {
    public final Flow<Object> flow;

    public FlowSource(Flow<Object> flow) {
        this.flow = flow;
    }
}
