/*
 * Unpacks a long holding two float bit patterns, the high 32 bits as width and the low 32 bits as
 * height, so 0x3F80000040000000L gives width 1.0 and height 2.0.
 */
package unnamed;

public final class PackedSize {
    public static float width(long v) {
        return Float.intBitsToFloat((int) (v >>> 32));
    }

    public static float height(long v) {
        return Float.intBitsToFloat((int) v);
    }
}
