/*
 * Takes the ARGB int from the high 32 bits of a packed color; the unsigned shift keeps those bits
 * intact.
 */
package unnamed;

public final class ColorConversions {
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
