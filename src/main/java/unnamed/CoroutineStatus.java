package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineStatus {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineStatus() {
    }
}
