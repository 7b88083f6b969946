/*
 * Resolves a font family, weight and style to a platform Typeface wrapped in a ResolveResult.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

public final class TypefaceResolverImpl {
    // Synthesis is left to the platform.
    public ResolveResult resolve(FontFamilySpec family, FontWeight weight, int style, int synthesis) {
        // No family, or a family without a name, falls back to Typeface.DEFAULT.
        Typeface base = family == null || family.name == null ? Typeface.DEFAULT : Typeface.create(family.name, Typeface.NORMAL);
        boolean italic = style == 1;
        // API 28 and later keep the exact weight. Earlier levels turn 600 or more into BOLD, so
        // weight 500 stays regular.
        return new ResolveResult(Build.VERSION.SDK_INT >= 28 ? Typeface.create(base, weight.weight, italic)
                : Typeface.create(base, (weight.weight >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
    }
}
