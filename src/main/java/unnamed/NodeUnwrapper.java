/*
 * Single-method hook that maps a node element to an untyped buffer object.
 */
package unnamed;

public interface NodeUnwrapper {
    Object unwrapBuffer(NodeElement node);
}
