// Stand-in for the ads SDK's overlay configuration.
package ads_mobile_sdk;

public class OverlayConfig {
}
