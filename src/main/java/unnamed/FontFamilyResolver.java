/*
 * Interface with no methods declared.
 */
package unnamed;

public interface FontFamilyResolver {
}
