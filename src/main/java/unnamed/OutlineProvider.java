/*
 * Builds a shape outline from a packed long size, a layout direction holder and a density.
 */
package unnamed;

public interface OutlineProvider {
    ShapeOutline createOutline(long size, IntArrayHolder layoutDirection, Density density);
}
