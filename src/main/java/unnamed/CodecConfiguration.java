/*
 * Holds the media3 Format of the track that a codec is being configured for.
 */
package unnamed;

import androidx.media3.common.Format;

public final class CodecConfiguration {
    public Format trackFormat;
}
