/*
 * Adds base, extra and the length of s; a null s counts as 4, the length of "null".
 */
package unnamed;

public final class StringSizing {
    public static int capacity(int base, int extra, String s) {
        return base + extra + String.valueOf(s).length();
    }
}
