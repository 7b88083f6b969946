/*
 * Forwards a remote-config result to Unity as an event: rc.onSuccess with the values as JSON, or
 * rc.onFail with the error.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Map;

public final class RemoteConfigRequest implements ResultCallback {
    public RemoteConfigRequest(int kind) {
    }

    @Override
    public void onSuccess(Map values) {
        UnityHelper.sendEvent("rc.onSuccess", EventUtils.json("values", values));
    }

    @Override
    public void onFailure(AdError error) {
        UnityHelper.sendEvent("rc.onFail", JsonUtils.errorResult(error));
    }
}
