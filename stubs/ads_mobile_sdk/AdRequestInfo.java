// Stand-in for the ads SDK's ad request info passed to onAdLoaded.
package ads_mobile_sdk;

public class AdRequestInfo {
}
