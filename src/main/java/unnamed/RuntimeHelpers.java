/*
 * Static helpers over layout elements and coroutines: reading an element's coordinates, searching
 * its ancestors, and thin wrappers that create a scope, launch a job and intercept a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static ElementCoordinates coordinatesOf(LayoutElement element) {
        return element.coordinates;
    }

    public static LayoutElement findAncestor(LayoutElement element, BoundsPredicate predicate) {
        // The search starts at the parent, so the element itself is never tested. It returns the
        // nearest match, or null after passing the root.
        for (LayoutElement e = element.parent; e != null; e = e.parent) {
            // Boolean.TRUE.equals treats a null or false predicate result as no match.
            if (Boolean.TRUE.equals(predicate.invoke(e))) {
                return e;
            }
        }
        return null;
    }

    public static CoroutineScope createScope(CoroutineContext context, ComposerState composer) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null start falls back to CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope, context, start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static Continuation intercepted(Continuation continuation) {
        // Returns the continuation wrapped by its context's interceptor, so resuming it goes
        // through that dispatcher.
        return IntrinsicsKt.intercepted(continuation);
    }
}
