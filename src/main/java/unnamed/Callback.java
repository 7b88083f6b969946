/*
 * Single-method callback that maps a state object to a result.
 */
package unnamed;

public interface Callback {
    Object invoke(Object state);
}
