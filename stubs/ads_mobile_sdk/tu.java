// Stand-in for the ads SDK's protobuf CodedInputStream over a byte array.
package ads_mobile_sdk;

import java.io.IOException;
import java.util.Arrays;

/**
 * Every error here is a plain IOException, whereas protobuf throws InvalidProtocolBufferException,
 * a subclass of IOException.
 */
public final class tu {
    private final byte[] buf;
    private int pos;

    public tu(byte[] buf) {
        this.buf = buf;
    }

    private int next() throws IOException {
        if (pos == buf.length) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        return buf[pos++] & 0xFF;
    }

    private long littleEndian(int n) throws IOException {
        long v = 0;
        for (int i = 0; i < n; i++) {
            v |= (long) next() << (8 * i);
        }
        return v;
    }

    /**
     * Protobuf throws on a tag whose field number is zero; this stub returns any varint read as
     * the tag.
     */
    public int readTag() throws IOException {
        return pos == buf.length ? 0 : (int) l();
    }

    public long l() throws IOException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            int b = next();
            v |= (long) (b & 0x7F) << shift;
            if (b < 0x80) {
                return v;
            }
        }
        throw new IOException("CodedInputStream encountered a malformed varint.");
    }

    public long i() throws IOException {
        return littleEndian(8);
    }

    public int h() throws IOException {
        return (int) littleEndian(4);
    }

    public qq e() throws IOException {
        int n = (int) l();
        if (n < 0 || n > buf.length - pos) {
            throw new IOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
        }
        pos += n;
        return new qq(Arrays.copyOfRange(buf, pos - n, pos));
    }
}
