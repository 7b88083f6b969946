/*
 * Serializes ad type, placement, network, error code and message into a JSON string. If JSONObject
 * rejects a value, it returns an empty JSON object instead.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnityPayload {
    public static String failure(AdInfo info, AdError error) {
        try {
            return new JSONObject().put("adType", info.adType).put("placement", info.placement)
                    .put("network", info.network).put("code", error.code).put("message", error.message).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
