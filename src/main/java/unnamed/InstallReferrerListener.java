/*
 * Forwards the referrer result as events through UnityHelper.sendEvent: install.onSuccess with a
 * JSON of the referrer and both timestamps, or install.onFail with the JsonUtils error JSON.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

public final class InstallReferrerListener {
    public void onSuccess(String referrer, long clickTimestamp, long installTimestamp) {
        UnityHelper.sendEvent("install.onSuccess", EventUtils.json("referrer", referrer, "clickTimestamp", clickTimestamp,
                "installTimestamp", installTimestamp));
    }

    public void onFailure(AdError error) {
        UnityHelper.sendEvent("install.onFail", JsonUtils.errorResult(error));
    }
}
