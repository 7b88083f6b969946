/*
 * Wraps a throwable in an AdError whose message names the operation, such as "load threw".
 */
package unnamed;

public final class ErrorFactory {
    public static AdError fromThrowable(String op, Throwable t) {
        return new AdError(0, 4, op + " threw", t);
    }
}
