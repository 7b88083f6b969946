/*
 * Copies a map into a LinkedHashMap, keeping its order, then wraps it read-only, so later changes
 * to the source don't show.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapUtils {
    public static Map toImmutableMap(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
