/*
 * Appends a double to the builder in place, then logs the builder's full text.
 */
package unnamed;

public final class LogHelper {
    public static void appendAndLog(double value, String tag, StringBuilder sb) {
        AdLog.info(tag, sb.append(value).toString());
    }
}
