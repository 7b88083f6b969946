/*
 * Immutable holder of a single float ratio.
 */
package unnamed;

public final class PatchLayout {
    public final float ratio;

    public PatchLayout(float ratio) {
        this.ratio = ratio;
    }
}
