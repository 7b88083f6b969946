package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TakeWhileCollector(
    val predicate: suspend (Any) -> Boolean,
    val result: ValueHolder,
    val kind: Int,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Keeps the first matching value and stops the upstream flow
        if (predicate(value)) {
            result.value = value
            // The exception carries this collector as its owner, so a catcher can tell its own
            // abort apart.
            throw AbortFlowException(this)
        }
    }
}
