/*
 * Runnable that shows one ad format at a placement, with kind choosing which show method receives
 * the placement and extras. The session and activity are looked up only when it runs.
 */
package unnamed;

import android.app.Activity;

import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Map;

// Kinds: 0 interstitial, 1 native patch, 2 native overlay, 3 rewarded.
public final class ShowAdTask implements Runnable {
    public final int kind;
    public final String placement;
    public final Map extras;

    public ShowAdTask(int kind, String placement, Map extras) {
        this.kind = kind;
        this.placement = placement;
        this.extras = extras;
    }

    @Override
    public void run() {
        // Both are read at run time rather than at construction, so the task uses whatever session
        // and activity are current when its executor runs it.
        AdSessionManager session = Sdk.get().sessionManager;
        Activity activity = UnityHelper.currentActivity;
        if (kind == 0) {
            session.showInterstitial(placement, extras, activity);
        } else if (kind == 1) {
            session.showNativePatch(placement, extras, activity);
        } else if (kind == 2) {
            session.showNative(placement, extras, activity);
        } else {
            // Every kind other than 0, 1 or 2 falls through to rewarded.
            session.showRewarded(placement, extras, activity);
        }
    }
}
