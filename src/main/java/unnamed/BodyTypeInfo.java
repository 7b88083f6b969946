/*
 * Pairs a body's class with its full Kotlin type; unlike the KClass, the KType keeps the generic
 * type arguments.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class BodyTypeInfo {
    public final KClass<?> type;
    public final KType kotlinType;

    public BodyTypeInfo(KClass<?> type, KType kotlinType) {
        this.type = type;
        this.kotlinType = kotlinType;
    }
}
