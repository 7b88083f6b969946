/*
 * Holds a raw, mutable list of messages, created empty for each instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ErrorRecord {
    public final ArrayList messages = new ArrayList();
}
