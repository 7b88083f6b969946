/*
 * Forwards a finished attribution request to UnityHelper. A non-null answer goes out as
 * attribution.onSuccess with its info as JSON; otherwise attribution.onFail carries the error.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

public final class AttributionRequestCallback {
    public void onResult(Object info, AdError error) {
        if (info != null) {
            UnityHelper.sendEvent("attribution.onSuccess", EventUtils.json("info", info));
        } else {
            UnityHelper.sendEvent("attribution.onFail", JsonUtils.errorResult(error));
        }
    }
}
