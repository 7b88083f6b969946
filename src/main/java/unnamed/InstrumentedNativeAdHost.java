package unnamed;

import android.os.SystemClock;

import java.util.Map;

// The native ad's event listener: forwards its events to the host's reporter.
public final class InstrumentedNativeAdHost {
    private final NativeAdHost host;
    private final String instanceId;
    private final String scene;
    private final String tag;
    private final Map extras;

    public InstrumentedNativeAdHost(NativeAdHost host, String instanceId, String scene, String tag, ads_mobile_sdk.bu1 nativeAd, Map extras) {
        this.host = host;
        this.instanceId = instanceId;
        this.scene = scene;
        this.tag = tag;
        this.extras = extras;
    }

    // Event 4 is the impression, which also marks the overlay as shown.
    public void onAdEvent(int event) {
        NativeOverlayState state = host.overlayState;
        if (event == 4 && state != null && instanceId.equals(state.instanceId)) {
            state.shownAt = SystemClock.elapsedRealtime();
        }
        host.reporter.report(event, instanceId, scene, tag, extras, null);
    }
}
