/*
 * Holds a text label with its width, height and an index; the three-argument constructor sets
 * index to -1.
 */
package unnamed;

public final class TextLabel {
    public final String label;
    public final int index;
    public final int width;
    public final int height;

    public TextLabel(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.index = -1;
    }

    public TextLabel(int width, int height, int index, String label) {
        this.label = label;
        this.width = width;
        this.height = height;
        this.index = index;
    }
}
