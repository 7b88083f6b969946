/*
 * Holds a rectangle as a shape outline, keeping the given RectF by reference.
 */
package unnamed;

import android.graphics.RectF;

public final class RectangleOutline implements ShapeOutline {
    public final RectF rect;

    public RectangleOutline(RectF rect) {
        this.rect = rect;
    }
}
