/*
 * Keeps a resolve result and its value as the typeface, read once at construction.
 */
package unnamed;

public final class TypefaceHolder {
    public final ResolveResult result;
    public final Object typeface;

    public TypefaceHolder(ResolveResult result) {
        this.result = result;
        this.typeface = result.value;
    }
}
