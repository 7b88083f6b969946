/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class GlException extends Exception {
    public GlException(String message) {
        super(message);
    }
}
