/*
 * Completes a future from a suspend block launched in its own scope with the given context and
 * start mode. attachCompleter returns null without waiting for the block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class AsyncFutureResolver(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: SuspendBlock,
) : FutureResolver {
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val job = CoroutineScope(context).launch(start = start) {
            try {
                completer.set(block.invoke(this))
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (t: Throwable) {
                completer.setException(t)
            }
        }
        // Cancelling the future also cancels the launched job.
        completer.addCancellationListener({ job.cancel() }, DirectExecutor.INSTANCE)
        return null
    }
}
