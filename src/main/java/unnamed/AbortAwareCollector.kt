package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Passes on the first value, then aborts the upstream with the owner's marker.
class AbortAwareCollector(val token: CollectionToken, val downstream: FlowCollector<Any>, val owner: Any) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        downstream.emit(value)
        if (++token.count >= 1) throw AbortFlowException(owner)
    }
}
