/*
 * Pairs an extras map with a flag telling whether the map is valid.
 */
package unnamed;

import java.util.HashMap;

public final class CachedExtras {
    public final boolean valid;
    public final HashMap extras;

    public CachedExtras(boolean valid, HashMap extras) {
        this.valid = valid;
        this.extras = extras;
    }
}
