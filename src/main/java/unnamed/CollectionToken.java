/*
 * Mutable holder for a single integer count.
 */
package unnamed;

public final class CollectionToken {
    public int count;
}
