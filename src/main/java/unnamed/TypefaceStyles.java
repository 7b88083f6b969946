/*
 * Maps weight 600 or more to BOLD and style 1 to ITALIC, combined as flags.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceStyles {
    public static int androidStyle(FontWeight weight, int fontStyle) {
        return (weight.weight >= 600 ? Typeface.BOLD : 0) | (fontStyle == 1 ? Typeface.ITALIC : 0);
    }
}
