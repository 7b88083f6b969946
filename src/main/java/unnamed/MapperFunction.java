/*
 * Maps one untyped item to an untyped result.
 */
package unnamed;

public interface MapperFunction {
    Object invoke(Object item);
}
