/*
 * Reads an input stream to its end into one byte array. readAllBytes fills a queue of growing
 * chunks until the stream ends or a fixed cap is reached. joinChunks then merges those chunks into
 * an array that holds exactly the bytes read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteReader {
    public static final int KIND_NONE = 0;

    static {
        new ByteReaderSink();
    }
    
    /**
     * Consumes the deque. The last chunk may be only partly filled, so copying stops at
     * totalLength. For chunks of 128 and 512 with a total of 300, the first 128 bytes come from
     * the first chunk and the remaining 172 from the second.
     */
    public static byte[] joinChunks(final ArrayDeque<byte[]> arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        final byte[] array = arrayDeque.remove();
        if (array.length == totalLength) {
            return array;
        }
        int length = totalLength - array.length;
        final byte[] copy = Arrays.copyOf(array, totalLength);
        while (length > 0) {
            final byte[] array2 = arrayDeque.remove();
            final int min = Math.min(length, array2.length);
            System.arraycopy(array2, 0, copy, totalLength - length, min);
            length -= min;
        }
        return copy;
    }
    
    public static byte[] readAllBytes(final InputStream inputStream) throws IOException {
        final ArrayDeque<byte[]> arrayDeque = new ArrayDeque<byte[]>(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Sizes then run 128, 512, 2048,
        // 8192, 16384 and keep doubling.
        int chunkSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            final int min = Math.min(chunkSize, 2147483639 - total);
            final byte[] chunk = new byte[min];
            arrayDeque.add(chunk);
            int offset = 0;
            while (offset < min) {
                final int read = inputStream.read(chunk, offset, min - offset);
                if (read == -1) {
                    return joinChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunks grow fourfold while small, then double.
            chunkSize = NumberUtils.clampToInt((long)chunkSize * (chunkSize < 4096 ? 4 : 2));
        }
        // Reaching the cap only means the arrays are full, so one more read tells whether data
        // remains.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(arrayDeque, 2147483639);
    }
}
