/*
 * An OutputStream that discards every byte written to it.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteReaderSink extends OutputStream {
    @Override
    public void write(int b) {
    }
}
