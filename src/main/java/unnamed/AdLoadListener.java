/*
 * A callback for a finished ad load, given the ad, its request info and the response.
 */
package unnamed;

import ads_mobile_sdk.AdRequestInfo;
import ads_mobile_sdk.LoadedAd;

public interface AdLoadListener {
    void onAdLoaded(LoadedAd ad, AdRequestInfo info, LoadResponse response);
}
