/*
 * Accepts only finite positive values; NaN, infinities, zero and negatives all fail.
 */
package unnamed;

public final class Estimates {
    public static boolean isValid(double estimate) {
        return Double.isFinite(estimate) && estimate > 0;
    }
}
