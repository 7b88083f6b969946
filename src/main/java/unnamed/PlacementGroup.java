package unnamed;

// The rewarded pool. fallbackMode: 0 no cross-format pick, 1 interstitial, 2 native, 3 both, 4 rewarded only.
public final class PlacementGroup extends AdProviderPool {
    public int fallbackMode = 3;

    public PlacementGroup() {
        super(AdType.REWARDED);
    }

    public AdError policyError() {
        return getError();
    }
}
