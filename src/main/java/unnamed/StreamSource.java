/*
 * Okio Source that reads an InputStream in chunks of at most 8192 bytes and checks the timeout
 * before each blocking read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

public final class StreamSource implements Source {
    private final InputStream in;
    private final Timeout timeout;

    public StreamSource(InputStream in, Timeout timeout) {
        this.in = in;
        this.timeout = timeout;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        // A request for zero bytes returns 0 without checking the timeout or touching the stream.
        if (byteCount == 0) {
            return 0;
        }
        timeout.throwIfReached();
        // Example: a request for 100000 bytes reads at most 8192. The min is taken before the int
        // cast.
        byte[] bytes = new byte[(int) Math.min(byteCount, 8192)];
        int read = in.read(bytes);
        // -1 marks end of input and is passed on unchanged.
        if (read == -1) {
            return -1;
        }
        sink.write(bytes, 0, read);
        return read;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }
}
