/*
 * Immutable wrapper around one resolved value of any type.
 */
package unnamed;

public final class ResolveResult {
    public final Object value;

    public ResolveResult(Object value) {
        this.value = value;
    }
}
