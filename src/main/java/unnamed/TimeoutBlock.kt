/*
 * Adapts a SuspendBlock to a suspend function type. A null block throws NullPointerException when
 * invoked.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TimeoutBlock(private val block: SuspendBlock?, completion: Continuation<Any?>?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block!!.invoke(scope)
}
