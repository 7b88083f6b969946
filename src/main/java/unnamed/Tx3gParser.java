/*
 * A TextParser created from a list of initialization byte arrays.
 */
package unnamed;

import java.util.List;

public final class Tx3gParser implements TextParser {
    public Tx3gParser(List<byte[]> initializationData) {
    }
}
