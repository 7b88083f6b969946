/*
 * Wraps one mutable string-to-string HashMap, exposed as a final field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyMap {
    public final Map<String, String> entries = new HashMap<>();
}
