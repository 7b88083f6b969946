/*
 * Forwards ad reporter events to the game side as named JSON events through UnityHelper.sendEvent.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Map;

// The game's ad events: 2 "ad.onShown", 6 "ad.onClosed", 7 "ad.onFailed", 9 "ad.onNotVisible", others "ad.onEvent".
public final class ProviderListener implements AdReporter {
    public ProviderListener(int kind) {
    }

    @Override
    public void report(int event, String instanceId, String scene, String tag, Map extras, AdError error) {
        String name = event == 2 ? "onShown" : event == 6 ? "onClosed" : event == 7 ? "onFailed" : event == 9 ? "onNotVisible" : "onEvent";
        // The payload also carries the numeric event, so receivers of onEvent can tell events
        // apart; code and message are null when no error is given.
        UnityHelper.sendEvent("ad." + name, EventUtils.json("event", event, "id", instanceId, "placement", scene, "format", tag,
                "extras", extras, "code", error == null ? null : error.code, "message", error == null ? null : error.message));
    }
}
