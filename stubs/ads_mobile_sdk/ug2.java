// Stand-in for the ads SDK's obfuscated prewarm settings (ug2): holds the parsed values.
package ads_mobile_sdk;

import java.util.Map;

public final class ug2 {
    public final boolean enablePrewarming;
    public final String prefetchUrl;
    public final boolean skipOfflineNotificationFlow;
    public final boolean enableHsdpService;
    public final String targetPackage;
    public final int callbackBitmask;
    public final String referrer;
    public final Map extraQueryParams;

    public ug2(boolean enablePrewarming, String prefetchUrl, boolean skipOfflineNotificationFlow,
               boolean enableHsdpService, String targetPackage, int callbackBitmask, String referrer,
               Map extraQueryParams) {
        this.enablePrewarming = enablePrewarming;
        this.prefetchUrl = prefetchUrl;
        this.skipOfflineNotificationFlow = skipOfflineNotificationFlow;
        this.enableHsdpService = enableHsdpService;
        this.targetPackage = targetPackage;
        this.callbackBitmask = callbackBitmask;
        this.referrer = referrer;
        this.extraQueryParams = extraQueryParams;
    }
}
