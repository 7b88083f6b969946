/*
 * TextParser whose constructor accepts initialization data but keeps none of it.
 */
package unnamed;

import java.util.List;

public final class DvbParser implements TextParser {
    public DvbParser(List<byte[]> initializationData) {
    }
}
