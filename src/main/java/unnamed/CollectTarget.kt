/*
 * Suspending handler that gets each value together with the producer scope, so it can send into
 * that channel.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope

fun interface CollectTarget {
    suspend fun onValue(scope: ProducerScope<Any?>, value: Any?)
}
