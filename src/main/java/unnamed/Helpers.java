/*
 * Appends a suffix to the builder, changing it, then logs the whole text; one-based codes map to
 * zero-based ordinals.
 */
package unnamed;

public final class Helpers {
    public static void appendAndLog(StringBuilder sb, String suffix, String tag) {
        AdLog.info(tag, sb.append(suffix).toString());
    }

    public static int ordinalOf(int code) {
        return code - 1;
    }
}
