/*
 * Supplies a foreground colour as a long.
 */
package unnamed;

public interface TextForegroundStyle {
    long getColor();
}
