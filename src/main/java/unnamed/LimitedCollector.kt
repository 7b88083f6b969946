package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Skips the first `skip` values, counting them in the token.
class LimitedCollector(val skip: Int, val token: CollectionToken, val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (token.count >= skip) downstream.emit(value) else token.count++
    }
}
