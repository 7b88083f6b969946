/*
 * Mutable pair of an untyped resource and an extra object, with no logic.
 */
package unnamed;

public final class ResourceRef {
    public Object resource;
    public Object extra;
}
