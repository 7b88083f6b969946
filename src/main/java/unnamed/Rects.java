/*
 * Builds a RectF from a packed offset and a packed size.
 */
package unnamed;

import android.graphics.RectF;

public final class Rects {
    /**
     * Right and bottom are offset plus size; e.g. offset (10, 20) with size (30, 40) gives 10, 20,
     * 40, 60.
     */
    public static RectF of(long offset, long size) {
        float left = PackedSize.width(offset), top = PackedSize.height(offset);
        return new RectF(left, top, left + PackedSize.width(size), top + PackedSize.height(size));
    }
}
