/*
 * Counts attempts against one placement. isTracking is false for a null placement, and reset
 * clears both fields.
 */
package unnamed;

public final class RetryTracker {
    public String placement;
    public int attempts;

    public boolean isTracking(String placement) {
        return placement != null && placement.equals(this.placement);
    }

    public void reset() {
        placement = null;
        attempts = 0;
    }
}
