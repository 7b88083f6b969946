/*
 * Passes a throwable to AdLog.error with tag "SDK" and message "failure".
 */
package unnamed;

public final class Failures {
    public static void report(Throwable t) {
        AdLog.error("SDK", "failure", t);
    }
}
