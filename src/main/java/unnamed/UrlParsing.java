/*
 * Replaces the builder's contents with the value by clearing it, then appending.
 */
package unnamed;

public final class UrlParsing {
    public static void parseInto(StringBuilder url, String value) {
        url.setLength(0);
        url.append(value);
    }
}
