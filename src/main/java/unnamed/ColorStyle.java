/*
 * Text foreground style that returns one fixed packed color.
 */
package unnamed;

public final class ColorStyle implements TextForegroundStyle {
    private final long color;

    public ColorStyle(long color) {
        this.color = color;
    }

    @Override
    public long getColor() {
        return color;
    }
}
