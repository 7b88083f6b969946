/*
 * Pairs an outer coordinates object with the ordered element list that NodeLookup scans.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeChain {
    public ElementCoordinates outer = new ElementCoordinates();
    public final List<NodeElement> nodes = new ArrayList<>();
}
