/*
 * Suspend function interface that takes a CoroutineScope and returns any result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun interface SuspendBlock {
    suspend fun invoke(scope: CoroutineScope): Any?
}
