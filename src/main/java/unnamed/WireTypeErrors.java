/*
 * Always throws an IOException reporting a protocol tag with an invalid wire type.
 */
package unnamed;

import java.io.IOException;

public final class WireTypeErrors {
    public static void invalidWireType() throws IOException {
        throw new IOException("Protocol message tag had invalid wire type.");
    }
}
