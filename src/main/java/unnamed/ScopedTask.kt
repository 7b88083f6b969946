/*
 * A suspending function object with two behaviours picked by kind. Each public constructor stores
 * its pair in a and b, and invoke casts them back according to kind.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

// Kind 8 collects a flow into its target; kind 20 runs a recomposer loop in the receiver scope.
class ScopedTask private constructor(val kind: Int, val a: Any, val b: Any, val scope: ProducerScope<Any?>?) :
    suspend (Any?) -> Any? {
    /**
     * Only this form stores a ProducerScope, which the collecting branch needs.
     */
    constructor(target: CollectTarget, flow: Flow<Any?>, scope: ProducerScope<Any?>, cont: Continuation<Any?>?, kind: Int) :
        this(kind, target, flow, scope)

    /**
     * scope stays null here, so this form is usable only with a kind other than 8.
     */
    constructor(loop: RecomposeLoop, frames: FrameSource, cont: Continuation<Any?>?, kind: Int) :
        this(kind, loop, frames, null)

    override suspend fun invoke(receiver: Any?): Any? {
        // Any kind other than 8 takes the loop branch, and the receiver must then be a
        // CoroutineScope or the cast throws.
        if (kind == 8) {
            (b as Flow<Any?>).collect { (a as CollectTarget).onValue(scope!!, it) }
        } else {
            (a as RecomposeLoop).run(receiver as CoroutineScope, b as FrameSource)
        }
        // Both branches end with Unit; the collect branch gets here only after the flow completes.
        return Unit
    }
}
