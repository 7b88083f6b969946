/*
 * Holds the FontRequestMetadataLoader given at construction.
 */
package unnamed;

public final class FontRequestEmojiConfig {
    public final FontRequestMetadataLoader loader;

    public FontRequestEmojiConfig(FontRequestMetadataLoader loader) {
        this.loader = loader;
    }
}
