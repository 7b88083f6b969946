/*
 * Immutable holder of one size hint of any type.
 */
package unnamed;

public final class ImageRequest {
    public final Object sizeHint;

    public ImageRequest(Object sizeHint) {
        this.sizeHint = sizeHint;
    }
}
