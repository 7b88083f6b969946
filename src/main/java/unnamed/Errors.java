/*
 * Throws a NullPointerException carrying the given message; it never returns normally.
 */
package unnamed;

public final class Errors {
    public static void throwJavaNpe(String message) {
        throw new NullPointerException(message);
    }
}
