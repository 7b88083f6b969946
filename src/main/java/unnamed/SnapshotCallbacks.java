/*
 * Shared no-op observer that accepts any value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SnapshotCallbacks {
    public static final Function1<Object, Unit> emptyCallback = o -> Unit.INSTANCE;
}
