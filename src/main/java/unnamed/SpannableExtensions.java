/*
 * Applies colour, font size and locale spans to a range of a Spannable. Each span uses
 * exclusive-exclusive bounds, so text inserted at either edge does not take on the span.
 */
package unnamed;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.Locale;

public final class SpannableExtensions {
    public static void setColor(Spannable spannable, long color, int start, int end) {
        // An unspecified colour adds no span. Any other colour is converted to an ARGB int first.
        if (color != Color.Unspecified) {
            spannable.setSpan(new ForegroundColorSpan(ColorConversions.toArgb(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    // A text unit keeps its type in the high 32 bits (1 sp, 2 em) and its float value in the low 32.
    public static void setFontSize(Spannable spannable, long textUnit, Density density, int start, int end) {
        // The unsigned shift reads the type without sign extension.
        long type = textUnit >>> 32;
        float value = Float.intBitsToFloat((int) textUnit);
        if (type == 1) {
            // Example: 14 sp at font scale 1.0 and density 2.0 gives 28 px.
            int px = Math.round(value * density.getFontScale() * density.getDensity());
            spannable.setSpan(new AbsoluteSizeSpan(px), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            spannable.setSpan(new RelativeSizeSpan(value), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void setLocaleList(Spannable spannable, Locale locale, int start, int end) {
        spannable.setSpan(new LocaleSpan(locale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
