/*
 * A float holder that animateTo eases toward a target inside a coroutine.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

class AnimatedFloat(@JvmField var value: Float) {
    companion object {
        // Steps value toward target along the tween's easing, one frame (16 ms) at a time.
        @JvmStatic
        fun animateTo(a: AnimatedFloat, target: Float, spec: Any?, cont: Continuation<Any?>): Any? = suspend {
            val tween = spec as AnimationSpecs
            val from = a.value
            val start = System.nanoTime()
            do {
                // The fraction of the duration elapsed, capped at 1; e.g. 150 ms into a 300 ms
                // tween gives 0.5, which is halfway under linear easing.
                val t = minOf(1f, (System.nanoTime() - start) / 1e6f / tween.durationMillis)
                a.value = from + (target - from) * tween.easing.getInterpolation(t)
                // There is no delay once t reaches 1, so that last write, at t = 1, ends the loop.
                if (t < 1f) delay(16)
            } while (t < 1f)
        }.startCoroutineUninterceptedOrReturn(cont)
    }
}
