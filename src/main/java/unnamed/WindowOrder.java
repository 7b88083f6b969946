/*
 * Orders pairs of layout elements by the bounds of the second element inside the first one's
 * coordinates, giving a reading-like order. Bounds are computed once at construction and stay null
 * when either side is detached; null bounds sort after non-null ones. Comparison checks rows top
 * to bottom when they do not overlap, then the leading edge for the layout direction, then top,
 * size and finally ancestors.
 */
package unnamed;

public final class WindowOrder implements Comparable {
    public final BoundsRect bounds;
    public final IntArrayHolder direction;
    public final LayoutElement first;
    public final LayoutElement second;

    public WindowOrder(LayoutElement first, LayoutElement second) {
        first.getClass();
        this.first = first;
        this.second = second;
        this.direction = first.layoutDirection;
        ElementCoordinates coordinates = first.coordinates;
        ElementCoordinates otherCoordinates = RuntimeHelpers.coordinatesOf(second);
        this.bounds = (coordinates.isAttached() && otherCoordinates.isAttached()) ? coordinates.localBoundsOf(otherCoordinates, true) : null;
    }

    /**
     * A mutable static shared by every comparison; only the value 1 turns on the row check.
     */
    public static int sLayoutDirection = 1;

    public final int compareBounds(WindowOrder other) {
        other.getClass();
        LayoutElement otherSecond = other.second;
        BoundsRect otherBounds = other.bounds;
        BoundsRect ownBounds = this.bounds;
        if (ownBounds == null) {
            return otherBounds == null ? 0 : 1;
        }
        if (otherBounds == null) {
            return -1;
        }
        float top = ownBounds.top;
        float otherTop = otherBounds.top;
        if (sLayoutDirection == 1) {
            float bottom = ownBounds.bottom;
            // An element whose bottom is at or above the other's top comes first, and one whose
            // top is at or below the other's bottom comes last. For example, spans 0-10 against
            // 10-20 give -1, since 10 minus 10 is 0. Overlapping rows fall through to the edge
            // checks.
            if (bottom - otherTop <= 0.0f) {
                return -1;
            }
            if (top - otherBounds.bottom >= 0.0f) {
                return 1;
            }
        }
        // In left-to-right layouts the smaller left edge comes first; in any other direction the
        // larger right edge comes first.
        if (this.direction == IntArrayHolder.Ltr) {
            float leftDiff = ownBounds.left - otherBounds.left;
            if (leftDiff != 0.0f) {
                return leftDiff < 0.0f ? -1 : 1;
            }
        } else {
            float rightDiff = ownBounds.right - otherBounds.right;
            if (rightDiff != 0.0f) {
                return rightDiff < 0.0f ? 1 : -1;
            }
        }
        float topDiff = top - otherTop;
        if (topDiff != 0.0f) {
            return topDiff < 0.0f ? -1 : 1;
        }
        // Taller, then wider, elements sort first; for example, a height difference of -5 returns
        // 1.
        float heightDiff = ownBounds.height() - otherBounds.height();
        if (heightDiff != 0.0f) {
            return heightDiff < 0.0f ? 1 : -1;
        }
        float widthDiff = ownBounds.width() - otherBounds.width();
        if (widthDiff != 0.0f) {
            return widthDiff < 0.0f ? 1 : -1;
        }
        // If still tied, each side is retried with its nearest ancestor matching BoundsPredicate.
        // A side with an ancestor sorts after one without, and when neither has one they tie.
        LayoutElement ownSecond = this.second;
        BoundsRect ownRootBounds = BoundsHelpers.boundsInRoot(RuntimeHelpers.coordinatesOf(ownSecond));
        BoundsRect otherRootBounds = BoundsHelpers.boundsInRoot(RuntimeHelpers.coordinatesOf(otherSecond));
        LayoutElement ownAncestor = RuntimeHelpers.findAncestor(ownSecond, new BoundsPredicate(ownRootBounds, 0));
        LayoutElement otherAncestor = RuntimeHelpers.findAncestor(otherSecond, new BoundsPredicate(otherRootBounds, 1));
        if (ownAncestor != null && otherAncestor != null) {
            // Each side gets a new order against its ancestor while keeping its own first element,
            // and the whole comparison is repeated on the ancestors' bounds.
            return new WindowOrder(this.first, ownAncestor).compareBounds(new WindowOrder(other.first, otherAncestor));
        }
        if (ownAncestor != null) {
            return 1;
        }
        return otherAncestor != null ? -1 : 0;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        return compareBounds((WindowOrder) other);
    }
}
