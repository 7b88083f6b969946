/*
 * Saturates a long into int range: 3000000000 becomes 2147483647, and -5 stays -5.
 */
package unnamed;

public final class NumberUtils {
    public static int clampToInt(long value) {
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }
}
