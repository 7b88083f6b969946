/*
 * A FlowCollector that forwards each value unchanged to the downstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapper(val downstream: FlowCollector<Any>, val mode: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) = downstream.emit(value)
}
