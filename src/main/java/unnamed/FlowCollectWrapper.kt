/*
 * Chooses by kind how the upstream flow is collected. Kinds 0, 1 and any other kind wrap the
 * collector in a CollectorWrapper with modes 0, 3 and 5. Kind 2 uses a LimitedCollector with a
 * fresh CollectionToken, and kind 3 collects through an AbortAwareCollector tied to a new token.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectWrapper(
    val upstream: Flow<Any>,
    val kind: Int,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            0 -> {
                upstream.collect(CollectorWrapper(collector, 0))
            }
            1 -> {
                upstream.collect(CollectorWrapper(collector, 3))
            }
            2 -> {
                val collectionToken = CollectionToken()
                upstream.collect(LimitedCollector(0, collectionToken, collector))
            }
            3 -> {
                // A new object per collection, so the identity check matches only this call's
                // abort.
                val token = Any()
                val collectionToken = CollectionToken()
                try {
                    upstream.collect(AbortAwareCollector(collectionToken, collector, token))
                } catch (e: AbortFlowException) {
                    // Only the abort raised for this collection ends it quietly
                    if (e.owner !== token) throw e
                }
            }
            else -> {
                upstream.collect(CollectorWrapper(collector, 5))
            }
        }
    }
}
