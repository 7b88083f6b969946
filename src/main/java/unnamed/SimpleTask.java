/*
 * Runnable that performs one action with no arguments, chosen by kind. It fetches the Sdk and its
 * session manager each time it runs. Each case does its work on the calling thread and returns,
 * and kinds without a case go to GoogleServices.fail.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.ump.UserMessagingPlatform;

// Kinds: 10 hideNative, 11 hideBanner, 12 hideNativePatch, 13 consent request, 15 in-app review,
// 17 privacy options form; 14, 16, 18 are Play Games UIs (off).
public final class SimpleTask implements Runnable {
    public final int kind;

    public SimpleTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Sdk sdk = Sdk.get();
        AdSessionManager session = sdk.sessionManager;
        switch (kind) {
            case 10:
                session.hideNative();
                return;
            case 11:
                // Hiding the banner goes through DispatchRunnable with code 0, which gets the
                // session wrapped in a new SessionCallback.
                SessionCallback target = new SessionCallback();
                target.manager = session;
                new DispatchRunnable(target, 0).run();
                return;
            case 12:
                session.hideNativePatch();
                return;
            case 13:
                new ActivityTask(sdk.consentComponent, UnityHelper.currentActivity).run();
                return;
            case 15:
                new TaskRunnable(8, sdk.playServicesHelper, null, null).run();
                return;
            case 17:
                // The cast requires the consent component's provider to be a UmpConsentProvider;
                // any other type throws ClassCastException.
                UmpConsentProvider ump = (UmpConsentProvider) sdk.consentComponent.provider;
                // publish receives the form-dismissed callback, along with its possible error.
                UserMessagingPlatform.showPrivacyOptionsForm(UnityHelper.currentActivity, ump::publish);
                return;
            default:
                GoogleServices.fail();
        }
    }
}
