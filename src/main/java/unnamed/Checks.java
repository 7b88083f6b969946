/*
 * assertionFailure throws an AssertionError on every call.
 */
package unnamed;

public final class Checks {
    public static void assertionFailure() {
        throw new AssertionError();
    }
}
