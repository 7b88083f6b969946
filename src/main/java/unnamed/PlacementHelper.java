/*
 * Writes position and z-index onto a PlacedElement in place; its width and height stay fixed.
 */
package unnamed;

public final class PlacementHelper {
    public static void place(PlacedElement el, int x, int y, float zIndex) {
        el.x = x;
        el.y = y;
        el.zIndex = zIndex;
    }
}
