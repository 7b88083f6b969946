/*
 * Helpers for analytics events: a paid-install preference check, fan-out of a cleaned event to
 * every registered analytics sink, conversion of parameter maps to Bundles, and JSON built from
 * alternating key and value arguments. Parameters pass through sanitizeParams before reaching
 * sinks, so sinks see cleaned keys and bounded text.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventUtils {
    public static boolean checkPaidInstall() {
        return Preferences.getBoolean("easy_sdk_attribution", "paid_install");
    }

    public static void sendReportEvent(String name, Map params) {
        // A null map is treated as empty, so an event without parameters still reaches every sink.
        Map clean = sanitizeParams(params == null ? new LinkedHashMap() : params);
        for (Object sink : Sdk.get().analytics.values()) {
            // Builds and runs one kind-3 TaskRunnable per sink, synchronously, each with the same
            // cleaned map and name.
            new TaskRunnable(3, clean, name, sink).run();
        }
    }

    // Keys keep letters, digits and '_' (40 at most); other values than numbers and booleans become text (100 at most).
    public static Map sanitizeParams(Map params) {
        Map out = new LinkedHashMap();
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            // Null and JSONObject.NULL values are dropped rather than turned into the text "null".
            if (v == null || v == JSONObject.NULL) {
                continue;
            }
            // For example, "user-id.v2" becomes "user_id_v2". Two keys that clean to the same text
            // collide, and the later value replaces the earlier one at the first key's position.
            String key = String.valueOf(e.getKey()).replaceAll("[^A-Za-z0-9_]", "_");
            if (!(v instanceof Number || v instanceof Boolean)) {
                v = cut(String.valueOf(v), 100);
            }
            out.put(cut(key, 40), v);
        }
        return out;
    }

    private static String cut(String s, int max) {
        return s.length() > max ? s.substring(0, max) : s;
    }

    public static Bundle toBundle(Map params) {
        Bundle b = new Bundle();
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            // Keys must be Strings; maps returned by sanitizeParams meet this.
            String k = (String) e.getKey();
            // Integer and Long go in as long, other numbers such as Double as double, and
            // everything else, booleans included, as text.
            if (v instanceof Long || v instanceof Integer) {
                b.putLong(k, ((Number) v).longValue());
            } else if (v instanceof Number) {
                b.putDouble(k, ((Number) v).doubleValue());
            } else {
                b.putString(k, String.valueOf(v));
            }
        }
        return b;
    }

    // A JSON object from key, value pairs.
    public static JSONObject object(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // Arguments must alternate a String key and its value, in pairs.
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], JSONObject.wrap(pairs[i + 1]));
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static String json(Object... pairs) {
        return object(pairs).toString();
    }
}
