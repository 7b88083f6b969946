/*
 * Immutable layout element with direction and coordinates; each element links to its parent,
 * forming a chain toward the root.
 */
package unnamed;

public final class LayoutElement {
    public final IntArrayHolder layoutDirection;
    public final ElementCoordinates coordinates;
    public final LayoutElement parent;

    public LayoutElement(IntArrayHolder layoutDirection, ElementCoordinates coordinates, LayoutElement parent) {
        this.layoutDirection = layoutDirection;
        this.coordinates = coordinates;
        this.parent = parent;
    }
}
