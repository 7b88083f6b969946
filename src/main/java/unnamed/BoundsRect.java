/*
 * Immutable rectangle given by its four edges, with width and height taken as differences between
 * edges.
 */
package unnamed;

import java.util.Objects;

public final class BoundsRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public BoundsRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The result is not clamped: left 30 and right 10 give -20.
     */
    public float width() {
        return right - left;
    }

    public float height() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BoundsRect)) {
            return false;
        }
        BoundsRect r = (BoundsRect) o;
        // The edges are compared exactly with == and no tolerance, so rectangles that differ only
        // by float rounding are unequal.
        return left == r.left && top == r.top && right == r.right && bottom == r.bottom;
    }

    @Override
    public int hashCode() {
        return Objects.hash(left, top, right, bottom);
    }
}
