/*
 * A suspend lambda whose two constructors pack different arguments into the shared a, b and c
 * slots; invoke branches on kind, and any kind other than 9 takes the tick loop.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

// Kind 9 runs its block while the lifecycle is at the stage; kind 29 sends a tick every repeat interval.
class LaunchedTask private constructor(val kind: Int, val a: Any, val b: Any, val c: Any, val scope: ProducerScope<Any?>?) :
    suspend (Any?) -> Any? {
    constructor(lifecycle: LifecycleSource, stage: LifecycleStage, block: ScopedTask, cont: Continuation<Any?>?, kind: Int) :
        this(kind, lifecycle, stage, block, null)

    constructor(
        repeat: IntervalConfig,
        slot: JobSlot,
        initial: IntervalConfig,
        scope: ProducerScope<Any?>,
        cont: Continuation<Any?>?,
        kind: Int,
    ) : this(kind, repeat, slot, initial, scope)

    override suspend fun invoke(receiver: Any?): Any? {
        if (kind == 9) {
            // Stages compare by declaration order, checked once per call: with stage STARTED the
            // block runs at STARTED or RESUMED and is skipped at CREATED.
            if ((a as LifecycleSource).currentStage() >= b as LifecycleStage) (c as ScopedTask)(receiver)
            return Unit
        }
        while (true) {
            // The delay comes before each send, so the first tick arrives one interval in; the
            // loop ends only on cancellation.
            delay((a as IntervalConfig).value.toLong())
            scope!!.channel.send(TickSignal((c as IntervalConfig).value))
        }
    }
}
