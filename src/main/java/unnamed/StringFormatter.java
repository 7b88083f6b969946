/*
 * Joins a prefix with any value, where null prints as "null", and builds a HashMap with one entry.
 */
package unnamed;

import java.util.HashMap;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String join(String prefix, Object value) {
        return prefix + value;
    }

    public static HashMap mapOf(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
