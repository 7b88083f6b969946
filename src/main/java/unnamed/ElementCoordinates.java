package unnamed;

import java.util.ArrayList;
import java.util.List;

// Positions are packed offsets (x float bits high, y low). Positions handed to children are in
// root space, which each child's toLocalPosition turns into its own.
public final class ElementCoordinates {
    public boolean attached;
    public float rootX;
    public float rootY;
    public float width;
    public float height;
    public final List<LayoutNode> children = new ArrayList<>();

    public boolean isAttached() {
        return attached;
    }

    public BoundsRect localBoundsOf(ElementCoordinates other, boolean clip) {
        float l = other.rootX - rootX, t = other.rootY - rootY, r = l + other.width, b = t + other.height;
        return clip ? new BoundsRect(Math.max(l, 0), Math.max(t, 0), Math.min(r, width), Math.min(b, height)) : new BoundsRect(l, t, r, b);
    }

    public long toLocalPosition(long pos) {
        return pack(x(pos) - rootX, y(pos) - rootY);
    }

    // Records this element when the position lies inside it, then offers the position to the
    // children, topmost (last) first, until one of them records a hit.
    public void hitTest(HitTestHandler source, long pos, HitTestResult result, boolean isTouch, boolean isInLayer) {
        float x = x(pos), y = y(pos);
        if (!attached || x < 0 || y < 0 || x >= width || y >= height) {
            return;
        }
        result.hits.add(this);
        int n = result.hits.size();
        for (int i = children.size() - 1; i >= 0 && result.hits.size() == n; i--) {
            source.hitTestChild(children.get(i), pack(x + rootX, y + rootY), result, isTouch, isInLayer);
        }
    }

    static float x(long pos) {
        return Float.intBitsToFloat((int) (pos >> 32));
    }

    static float y(long pos) {
        return Float.intBitsToFloat((int) pos);
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
