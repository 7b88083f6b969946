/*
 * A LinkedHashMap of header names to values; append is put, so a repeated name keeps only its
 * latest value.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class HttpHeaders extends LinkedHashMap<String, String> {
    public void append(String name, String value) {
        put(name, value);
    }
}
