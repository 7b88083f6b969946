/*
 * Okio Sink that writes buffered bytes to an OutputStream and checks the timeout before each
 * write. Flush and close go straight to the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class StreamSink implements Sink {
    private final OutputStream out;
    private final Timeout timeout;

    public StreamSink(int kind, OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // A reached deadline throws before any bytes leave the buffer.
        timeout.throwIfReached();
        source.writeTo(out, byteCount);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }
}
