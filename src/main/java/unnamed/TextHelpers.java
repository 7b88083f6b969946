/*
 * Copies the chars from start up to, but not including, end into a new String.
 */
package unnamed;

public final class TextHelpers {
    public static String copyToString(char[] chars, int start, int end) {
        return new String(chars, start, end - start);
    }
}
