/*
 * Empty interface used only as a type.
 */
package unnamed;

public interface ConsentProvider {
}
