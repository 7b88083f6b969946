/*
 * Prints NaN as "-" and any other value to four decimals with a '.' separator, so 1.5 becomes
 * "1.5000".
 */
package unnamed;

import java.util.Locale;

public final class EstimateFormat {
    public static String format(double estimate) {
        return Double.isNaN(estimate) ? "-" : String.format(Locale.US, "%.4f", estimate);
    }
}
