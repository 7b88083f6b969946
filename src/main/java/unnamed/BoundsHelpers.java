/*
 * Turns element coordinates into a rectangle in root space. For example, root (5, 8) with size 20
 * by 10 gives (5, 8, 25, 18).
 */
package unnamed;

public final class BoundsHelpers {
    public static BoundsRect boundsInRoot(ElementCoordinates c) {
        return new BoundsRect(c.rootX, c.rootY, c.rootX + c.width, c.rootY + c.height);
    }
}
