/*
 * Holds one opaque resolver holder object.
 */
package unnamed;

public final class TextLayoutContext {
    public final Object resolverHolder;

    public TextLayoutContext(Object resolverHolder) {
        this.resolverHolder = resolverHolder;
    }
}
