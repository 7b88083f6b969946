/*
 * Immutable bundle of media width and height, a ratio and two card widths; the constructor stores
 * them as given, without deriving the ratio from the media size or checking ranges.
 */
package unnamed;

public final class PageLayout {
    public final int mediaWidth;
    public final int mediaHeight;
    public final float ratio;
    public final int cardWidth;
    public final int minCardWidth;

    public PageLayout(int mediaWidth, int mediaHeight, float ratio, int cardWidth, int minCardWidth) {
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
        this.ratio = ratio;
        this.cardWidth = cardWidth;
        this.minCardWidth = minCardWidth;
    }
}
