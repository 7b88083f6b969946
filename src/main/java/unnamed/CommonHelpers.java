/*
 * String concatenation, plus an errorsFor that returns one shared ErrorRecord whatever throwable
 * is passed.
 */
package unnamed;

public final class CommonHelpers {
    private static final ErrorRecord errors = new ErrorRecord();

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static ErrorRecord errorsFor(Throwable error) {
        return errors;
    }
}
