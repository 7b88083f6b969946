/*
 * Immutable width and height that MediaSizer applies to a native ad's media.
 */
package unnamed;

public final class MediaSize {
    public final int mediaWidth;
    public final int mediaHeight;

    public MediaSize(int mediaWidth, int mediaHeight, int cardHeight, float ratio) {
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
    }
}
