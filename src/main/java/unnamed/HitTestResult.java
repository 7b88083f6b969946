/*
 * Collects hit objects in order in a mutable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HitTestResult {
    public final List<Object> hits = new ArrayList<>();
}
