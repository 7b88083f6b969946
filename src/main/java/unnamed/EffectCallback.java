/*
 * Takes an owner object and returns an untyped result from invoke.
 */
package unnamed;

public interface EffectCallback {
    Object invoke(Object owner);
}
