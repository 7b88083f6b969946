/*
 * Holds the BottomSheetBehavior it was built with and has no methods.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback {
    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }
}
