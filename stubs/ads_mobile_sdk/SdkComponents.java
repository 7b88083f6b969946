// Stand-in for the ads SDK's component registry: only the telemetry slot (empty unless set).
package ads_mobile_sdk;

public class SdkComponents {
    private static final SdkComponents INSTANCE = new SdkComponents();
    public Telemetry telemetry;

    public static SdkComponents getInstance() {
        return INSTANCE;
    }

    public static class Telemetry {
        public Event event;

        public Event currentEvent() {
            return event;
        }
    }

    public static class Event {
        public String cronetProviderName;
    }
}
