/*
 * Runs as a suspend lambda over a ReceiveChannel of MotionEvents and records each gesture in the
 * shared PressTracker. isPressed stays true from the down event until the gesture ends, and
 * isCancelled tells the ReleaseHandler how it ended; each call consumes one gesture and returns
 * Unit.
 */
package unnamed

import android.view.MotionEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

// One gesture read from the input channel: a press, then a release (tap) or a cancel.
class InputBlock(
    val tap: TapHandler,
    val scope: CoroutineScope,
    val tracker: PressTracker,
    val release: ReleaseHandler,
    cont: Continuation<Any?>?,
    val kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(events: Any?): Any? {
        val input = events as ReceiveChannel<*>
        var e = input.receive() as MotionEvent
        // Any events before a down, such as leftover moves, are read and discarded.
        while (e.actionMasked != MotionEvent.ACTION_DOWN) e = input.receive() as MotionEvent
        tracker.isPressed = true
        tracker.pointerState.x = e.x
        tracker.pointerState.y = e.y
        // Moves are skipped; the first other event ends the gesture, and its coordinates, not the
        // down's, go to onTap.
        do e = input.receive() as MotionEvent while (e.actionMasked == MotionEvent.ACTION_MOVE)
        tracker.isPressed = false
        tracker.isCancelled = e.actionMasked == MotionEvent.ACTION_CANCEL
        if (!tracker.isCancelled) tap.onTap(e.x, e.y)
        release.onRelease(tracker.isCancelled)
        return Unit
    }
}
