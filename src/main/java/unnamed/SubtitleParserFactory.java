/*
 * For each Format, reports whether it can be parsed and how cues are replaced, and creates the
 * TextParser.
 */
package unnamed;

import androidx.media3.common.Format;

public interface SubtitleParserFactory {
    boolean supportsFormat(Format format);

    int getCueReplacementBehavior(Format format);

    TextParser create(Format format);
}
