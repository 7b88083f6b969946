/*
 * Runs one collection of source.flow chosen by kind. Kinds 0, 1 and any other kind gather into a
 * fresh local list through a ListCollector with modes 0, 1 and 2. Kinds 2 and 3 pass this lambda,
 * the source and the filter to FlowHelpers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ListCollectLambda(
    val kind: Int,
    val source: FlowSource,
    val filter: KeyFilter,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes kind at 3, the observeSource path.
     */
    constructor(filter: KeyFilter, source: FlowSource) : this(3, source, filter)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val list = ArrayList<Any>()
                source.flow.collect(ListCollector(list, filter, 0))
            }
            1 -> {
                val list = ArrayList<Any>()
                source.flow.collect(ListCollector(list, filter, 1))
            }
            2 -> {
                FlowHelpers.consumeSource(this, source, filter)
            }
            3 -> {
                FlowHelpers.observeSource(this, source, filter)
            }
            else -> {
                val list = ArrayList<Any>()
                source.flow.collect(ListCollector(list, filter, 2))
            }
        }
    }
}
