/*
 * Reads samples into a decoder buffer, reports readiness, rethrows load errors and skips to a
 * position in microseconds.
 */
package unnamed;

import java.io.IOException;

public interface SampleReader {
    int readData(PickResult holder, DecoderInputBuffer buffer, int flags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
