/*
 * Holds a horizontal scale factor, scaleX.
 */
package unnamed;

public final class TextGeometricTransform {
    public final float scaleX;

    public TextGeometricTransform(float scaleX) {
        this.scaleX = scaleX;
    }
}
