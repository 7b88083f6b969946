/*
 * Turns a DeferredValue into an untyped result.
 */
package unnamed;

public interface LazyResolver {
    Object resolve(DeferredValue deferred);
}
