/*
 * Attribution plugin around the wrapped sdk. Install tracking and registration both go through
 * send, which connects only when connectEnabled is true and the sdk is not yet connected, unless
 * force is set. Attribution info is fetched asynchronously and passed to either kind of callback.
 */
package unnamed;

import android.content.Context;

import com.tenjin.android.TenjinSDK;

import java.util.Map;

// The Tenjin attribution plugin. Its remote policy decides whether it connects at all.
public final class TenjinTracker extends AttributionProvider implements Plugin {
    public final TenjinSDK sdk;
    public boolean connectEnabled = true;
    public double revenueRatio = 1.0;
    public boolean policyApplied;

    public TenjinTracker(TenjinSDK sdk) {
        this.sdk = sdk;
    }

    // Connects (sends the session) under the current policy; force repeats it when already connected.
    public void send(String event, boolean force) {
        // Example: with connectEnabled true, sdk.connected true and force false, nothing happens.
        if (connectEnabled && (force || !sdk.connected)) {
            sdk.connect();
            // Also sets the connected flag inherited from AttributionProvider.
            connected.set(true);
            AdLog.info("Tenjin", "connect event=" + event);
        }
    }

    public void trackInstall(ResultCallback callback) {
        send("install", false);
        requestAttribution(callback);
    }

    public void trackEvent(String name, Map params) {
        // Only the event name is passed to the sdk.
        sdk.eventWithName(name);
    }

    @Override
    public void requestAttributionInfo(AttributionCallback callback) {
        // This path always reports a null error.
        sdk.getAttributionInfo(info -> callback.onResult(info, null));
    }

    @Override
    public void onRegister(Context context) {
        send("register", false);
    }

    @Override
    public String name() {
        return "tenjin";
    }

    public void requestAttribution(ResultCallback callback) {
        sdk.getAttributionInfo(callback::onSuccess);
    }
}
