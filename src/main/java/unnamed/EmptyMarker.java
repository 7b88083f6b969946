/*
 * Sentinel object whose only behavior is printing itself as "Empty".
 */
package unnamed;

public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
