package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ChannelAwait {
    suspend fun awaitClosed(scope: ProducerScope<*>, onClose: () -> Unit) = scope.awaitClose(onClose)
}
