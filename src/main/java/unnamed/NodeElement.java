/*
 * Marker type with no methods; node chains hold these and callers test for subtypes.
 */
package unnamed;

public interface NodeElement {
}
