/*
 * Fixed-size element whose position and z-index are mutable and set by PlacementHelper.place.
 */
package unnamed;

public final class PlacedElement {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public float zIndex;

    public PlacedElement(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
