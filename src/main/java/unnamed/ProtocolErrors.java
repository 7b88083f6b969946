/*
 * fail always throws an IOException carrying the message and never returns normally.
 */
package unnamed;

import java.io.IOException;

public final class ProtocolErrors {
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
