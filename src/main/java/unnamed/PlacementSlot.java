/*
 * Per-key slot state: its own ad cache, the capacity and floor that reloadConfig overwrites, the
 * pending count that fill drains, and per-format state fields.
 */
package unnamed;

public final class PlacementSlot {
    public final String key;
    public final AdCache cache = new AdCache();
    public int capacity;
    public int floor;
    public int pending;
    public RewardedAdState rewardedState;
    public FullscreenAdState fullscreenState;
    public AppOpenAdState appOpenState;

    public PlacementSlot(String key) {
        this.key = key;
    }
}
