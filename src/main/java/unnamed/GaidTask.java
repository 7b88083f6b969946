/*
 * Reports an id lookup's outcome to Unity: "gaid.onSuccess" with JSON holding id and
 * limitAdTracking, or "gaid.onFail" with the error.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

public final class GaidTask {
    public GaidTask(int kind) {
    }

    public void onSuccess(String id, boolean limitAdTracking) {
        UnityHelper.sendEvent("gaid.onSuccess", EventUtils.json("id", id, "limitAdTracking", limitAdTracking));
    }

    public void onFailure(AdError error) {
        UnityHelper.sendEvent("gaid.onFail", JsonUtils.errorResult(error));
    }
}
