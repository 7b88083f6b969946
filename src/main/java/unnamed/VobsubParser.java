/*
 * A TextParser built from a list of initialization byte arrays.
 */
package unnamed;

import java.util.List;

public final class VobsubParser implements TextParser {
    public VobsubParser(List<byte[]> initializationData) {
    }
}
