/*
 * Declares invalidateAll, a single call for an implementer to invalidate everything it tracks.
 */
package unnamed;

public interface TrackedComposition {
    void invalidateAll();
}
