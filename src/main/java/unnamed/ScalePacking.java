/*
 * Packs the raw bits of two floats into one long, x in the high 32 bits and y in the low.
 */
package unnamed;

public final class ScalePacking {
    public static long pack(float x, float y) {
        // Masking y with 0xFFFFFFFFL stops a negative y's sign extension from overwriting the bits
        // of x.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
