/*
 * Single-method callback that receives a cancelled flag on release.
 */
package unnamed;

public interface ReleaseHandler {
    void onRelease(boolean cancelled);
}
