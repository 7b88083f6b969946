/*
 * Pairs a PatchLayer with the placeholder View it goes with; both are fixed.
 */
package unnamed;

import android.view.View;

public final class HostSlot {
    public final PatchLayer layer;
    public final View placeholder;

    public HostSlot(PatchLayer layer, View placeholder) {
        this.layer = layer;
        this.placeholder = placeholder;
    }
}
