/*
 * A TextParser whose constructor accepts flags without keeping them.
 */
package unnamed;

public final class BitmapSubtitleParser implements TextParser {
    public BitmapSubtitleParser(int flags) {
    }
}
