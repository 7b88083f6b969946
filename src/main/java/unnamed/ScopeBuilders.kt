package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object ScopeBuilders {
    suspend fun <R> withChildScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
