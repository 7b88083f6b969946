/*
 * Static helpers for JSON and log strings: error objects with category, code and message,
 * optionally tagged with an operation; conversion between maps and JSONObject; lookup of an AdType
 * by label; and bracketed log prefixes.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static String errorResult(AdError error) {
        return errorJson(error).toString();
    }

    public static String errorPayload(String operation, AdError error) {
        JSONObject json = errorJson(error);
        try {
            json.put("operation", operation);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static JSONObject errorJson(AdError error) {
        JSONObject json = new JSONObject();
        try {
            // A null error still yields a full object: category 0, code -1, message unknown error.
            json.put("category", error != null ? error.category : 0);
            json.put("code", error != null ? error.code : -1);
            json.put("message", error != null ? error.message : "unknown error");
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject toJsonObject(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        if (map != null) {
            // Keys pass through String.valueOf, so a null key becomes the text null and keys with
            // equal text keep the last one iterated; a null value leaves its key out.
            for (Object o : map.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                json.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        return json;
    }

    public static Map parseParams(String json) {
        // Null, empty or malformed input all give null rather than an empty map; JSON null values
        // are dropped, so {"a":1,"b":null} gives {a=1}.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            Map map = new LinkedHashMap();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = object.get(key);
                if (value != JSONObject.NULL) {
                    map.put(key, value);
                }
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    public static AdType parseAdType(String id) {
        for (AdType type : AdType.values()) {
            // Linear scan in enum order; an id matching no label gives null.
            if (type.label.equals(id)) {
                return type;
            }
        }
        return null;
    }

    public static String phaseMessage(Object phase, String text) {
        // For example, phaseMessage(InitPhase.REGISTER, "ok") gives [REGISTER] ok.
        return "[" + phase + "] " + text;
    }

    public static String summaryMessage(String text) {
        return "[summary] " + text;
    }
}
