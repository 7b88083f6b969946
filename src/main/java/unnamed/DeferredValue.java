/*
 * Holds one mutable, untyped factory reference and nothing else.
 */
package unnamed;

public final class DeferredValue {
    public Object factory;
}
