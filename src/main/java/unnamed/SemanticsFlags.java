/*
 * Mutable flag set with a single clearsChildren switch, false by default.
 */
package unnamed;

public final class SemanticsFlags {
    public boolean clearsChildren;
}
