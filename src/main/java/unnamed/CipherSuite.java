/*
 * A cipher suite known by its Java name, with a static thread-safe map from names to suites that
 * all callers share.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CipherSuite {
    public static final Map<String, CipherSuite> registry = new ConcurrentHashMap<>();
    public final String javaName;

    public CipherSuite(String javaName) {
        this.javaName = javaName;
    }
}
