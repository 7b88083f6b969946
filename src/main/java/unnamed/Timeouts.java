package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class Timeouts {
    public static Object withTimeout(long ms, TimeoutBlock block, Continuation<Object> continuation) {
        return TimeoutKt.withTimeout(ms, (Function2) block, continuation);
    }
}
