package unnamed;

import java.util.Map;

// Keeps whether the install came from a paid network ("organic" or no network means unpaid).
public final class AttributionResolver {
    public void resolve(Map info) {
        Object network = info.get("ad_network");
        Preferences.putBoolean("easy_sdk_attribution", "paid_install", network != null && !"organic".equals(network));
    }
}
