/*
 * Declares one operation, release, for whatever resource an implementer holds.
 */
package unnamed;

public interface TrackResource {
    void release();
}
