/*
 * Creates a codec adapter from a configuration and may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface CodecAdapterFactory {
    CodecAdapter createCodecAdapter(CodecConfiguration configuration) throws IOException;
}
