// Stand-in for the ads SDK's loaded ad passed to onAdLoaded: the unit it filled and, for a native ad, its assets.
package ads_mobile_sdk;

public class LoadedAd {
    public String adUnitId;
    public bu1 nativeAd;
}
