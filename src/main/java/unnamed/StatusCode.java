/*
 * Wraps an int status. Its constants hold 200 and 300, and toString prints only the number.
 */
package unnamed;

public final class StatusCode {
    public static final StatusCode SUCCESS_MIN = new StatusCode(200);
    public static final StatusCode SUCCESS_LIMIT = new StatusCode(300);
    public final int value;

    public StatusCode(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
