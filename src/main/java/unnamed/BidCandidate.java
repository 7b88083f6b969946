/*
 * Records one loaded ad that can be chosen for display, along with its origin, load time and
 * estimated revenue. Every field except the ad is fixed at construction.
 */
package unnamed;

import ads_mobile_sdk.LoadedAd;

public final class BidCandidate {
    public final String id;
    public final AdType format;
    public final String provider;
    public final int slotIndex;
    public final long loadedAt;
    public final double estimatedRevenue;
    public final String network;
    public final String unitId;
    // The network's ad, shown when this candidate wins.
    public LoadedAd ad;

    public BidCandidate(String id, AdType format, String provider, int slotIndex, long loadedAt, double estimatedRevenue,
                        String network, String unitId) {
        this.id = id;
        this.format = format;
        // A null provider is stored as "", so callers can compare or print it without a null
        // check.
        this.provider = provider != null ? provider : "";
        this.slotIndex = slotIndex;
        this.loadedAt = loadedAt;
        this.estimatedRevenue = estimatedRevenue;
        this.network = network;
        this.unitId = unitId;
    }
}
