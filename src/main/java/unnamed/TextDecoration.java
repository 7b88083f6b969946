/*
 * Holds an int mask.
 */
package unnamed;

public final class TextDecoration {
    public final int mask;

    public TextDecoration(int mask) {
        this.mask = mask;
    }
}
