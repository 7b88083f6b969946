/*
 * Shared foreground style that holds the unspecified color.
 */
package unnamed;

public final class ForegroundStyles {
    public static final TextForegroundStyle unspecified = new ColorStyle(Color.Unspecified);
}
