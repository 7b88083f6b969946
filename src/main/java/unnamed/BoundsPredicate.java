package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches an attached element whose root bounds differ from the captured ones; kind only tells
// the two compared sides apart.
public final class BoundsPredicate extends Lambda implements Function1 {
    public final BoundsRect bounds;
    public final int kind;

    public BoundsPredicate(BoundsRect bounds, int kind) {
        super(1);
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object element) {
        ElementCoordinates c = RuntimeHelpers.coordinatesOf((LayoutElement) element);
        return c.isAttached() && !BoundsHelpers.boundsInRoot(c).equals(bounds);
    }
}
