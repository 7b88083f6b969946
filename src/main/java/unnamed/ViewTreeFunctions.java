/*
 * Provides two lookup functions over a View tree: one steps to the parent View, and the other
 * reads the ViewTreeOwner tag.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewTreeFunctions {
    // View tags need an app-range key.
    public static final int OWNER_KEY = 0x7f0b0001;
    public static final Function1 parentOf = view -> {
        // A parent that is not a View, or no parent at all, gives null.
        Object parent = ((View) view).getParent();
        return parent instanceof View ? parent : null;
    };
    public static final Function1 ownerOf = view -> {
        Object owner = ((View) view).getTag(OWNER_KEY);
        return owner instanceof ViewTreeOwner ? owner : null;
    };
}
