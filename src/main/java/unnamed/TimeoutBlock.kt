package unnamed

import kotlinx.coroutines.CoroutineScope

class TimeoutBlock(private val block: SuspendBlock?, completion: SuspendContinuation?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = block!!.invoke(scope)
}
