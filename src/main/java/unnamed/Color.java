package unnamed;

public final class Color {
    // Packed colors keep ARGB in the high 32 bits and the color space id in the low bits; 16 is "unspecified".
    public static final long Unspecified = 16L;

    public static boolean equalsValue(long first, long second) {
        return first == second;
    }
}
