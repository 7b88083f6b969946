/*
 * Declares a serializable suspending loop that runs in a given coroutine scope and draws on a
 * FrameSource.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.CoroutineScope

fun interface RecomposeLoop : Serializable {
    suspend fun run(scope: CoroutineScope, frames: FrameSource)
}
