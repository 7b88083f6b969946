// Stand-in for the ads SDK's obfuscated JSON readers (d62): a member's value, or the default.
package ads_mobile_sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class d62 {
    private static JsonElement member(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element;
    }

    public static String a(JsonObject json, String key, String dflt) {
        JsonElement element = member(json, key);
        return element == null ? dflt : element.getAsString();
    }

    public static boolean a(JsonObject json, String key, boolean dflt) {
        JsonElement element = member(json, key);
        return element == null ? dflt : element.getAsBoolean();
    }

    public static int a(JsonObject json, String key, int dflt) {
        JsonElement element = member(json, key);
        return element == null ? dflt : element.getAsInt();
    }
}
