/*
 * Sends a "pad.onFail" event to Unity with the pack name and the error's category, code and
 * message as a nested object.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

public final class AssetPackCallback {
    public AssetPackCallback(int kind) {
    }

    public void onFailure(String packName, AdError error) {
        UnityHelper.sendEvent("pad.onFail", EventUtils.json("name", packName, "error", EventUtils.object(
                "category", error.category, "code", error.code, "message", error.message)));
    }
}
