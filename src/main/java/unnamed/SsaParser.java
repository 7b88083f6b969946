/*
 * A TextParser built from a list of initialization byte arrays.
 */
package unnamed;

import java.util.List;

public final class SsaParser implements TextParser {
    public SsaParser(List<byte[]> initializationData) {
    }
}
