/*
 * Holds image bytes; the array is stored as passed, without copying.
 */
package unnamed;

public final class ImageSource {
    public final byte[] data;

    public ImageSource(byte[] data) {
        this.data = data;
    }
}
