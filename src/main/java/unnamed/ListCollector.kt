/*
 * Flow collector that appends each value the filter accepts to the given list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(val list: ArrayList<Any>, val filter: KeyFilter, val mode: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (filter.accept(value)) list.add(value)
    }
}
