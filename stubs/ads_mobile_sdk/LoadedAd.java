// Stand-in for the ads SDK's loaded ad passed to onAdLoaded.
package ads_mobile_sdk;

public class LoadedAd {
}
