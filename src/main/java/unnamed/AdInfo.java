/*
 * An immutable triple naming an ad's type, placement and network, fixed at construction.
 */
package unnamed;

public final class AdInfo {
    public final String adType;
    public final String placement;
    public final String network;

    public AdInfo(String adType, String placement, String network) {
        this.adType = adType;
        this.placement = placement;
        this.network = network;
    }
}
