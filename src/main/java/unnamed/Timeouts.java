/*
 * Runs a TimeoutBlock under kotlinx withTimeout, which cancels it after ms milliseconds.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.TimeoutKt;

public final class Timeouts {
    public static Object withTimeout(long ms, TimeoutBlock block, Continuation<Object> continuation) {
        return TimeoutKt.withTimeout(ms, block, continuation);
    }
}
