/*
 * Creates platform Typefaces, either the default family or a named one, for a given weight and
 * style.
 */
package unnamed;

import android.graphics.Typeface;

public interface PlatformTypefaceFactory {
    Typeface createDefault(FontWeight fontWeight, int style);

    Typeface createNamed(FontFamilyName family, FontWeight fontWeight, int style);
}
