package unnamed;

import java.util.Map;

// One show request; it is also the request's callback, which reports the show to the session.
public final class RequestContext implements RequestCallback {
    public final AdSessionManager manager;
    public final AdType type;
    public final String instanceId;
    public final String placement;
    public final Map extras;

    public RequestContext(AdSessionManager manager, AdType type, String instanceId, String placement, Map extras) {
        this.manager = manager;
        this.type = type;
        this.instanceId = instanceId;
        this.placement = placement;
        this.extras = extras;
    }

    @Override
    public void onShown() {
        manager.report(2, instanceId, placement, type.label, extras, null);
    }

    // Failures are reported as event 7 by whoever fails the request.
    @Override
    public void onFailed(AdError error) {
        AdLog.info("Ads/Session", "request failed id=" + instanceId + " " + error);
    }
}
