/*
 * Mutable set of placement names; duplicates collapse and iteration order is unspecified.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class PlacementSet {
    public final Set<String> names = new HashSet<>();
}
