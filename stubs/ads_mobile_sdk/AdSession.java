// Stand-in for the ads SDK's ad session: holds its ad context.
package ads_mobile_sdk;

public class AdSession {
    public Object adContext;
}
