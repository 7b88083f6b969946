/*
 * Wraps one int synthesis value; equality stays by reference.
 */
package unnamed;

public final class FontSynthesisValue {
    public final int value;

    public FontSynthesisValue(int value) {
        this.value = value;
    }
}
