/*
 * An immutable ad failure with category, code, message and optional cause; toString shows the
 * category through ErrorCategory.label.
 */
package unnamed;

public final class AdError {
    public final int category;
    public final int code;
    public final String message;
    public final Throwable cause;

    public AdError(int category, int code, String message, Throwable cause) {
        this.category = category;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Category 0 and no cause, e.g. of(3, "no pay plugin") from the purchase path.
     */
    public static AdError of(int code, String message) {
        return new AdError(0, code, message, null);
    }

    @Override
    public String toString() {
        return "AdError{category=" + ErrorCategory.label(category) + ", code=" + code + ", message=" + message + "}";
    }
}
