/*
 * Registered as the ump plugin, this fetches UMP's ConsentInformation for a context. On publish it
 * forwards the consent state to statusSink, stores the status name and logs any error. onRegister
 * must come first, because publish reads consentInformation without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

// Its own status sink: each update becomes a "consent.onStatus" event, and the ads reload under the new consent.
public final class UmpConsentProvider implements ConsentProvider, ConsentStatusSink, Plugin {
    public ConsentInformation consentInformation;
    /**
     * Defaults to this instance, so a different sink replaces both the Unity event and the ad
     * reload.
     */
    public ConsentStatusSink statusSink = this;

    // Reads the state after an update or a form and persists it.
    public void publish(FormError error) {
        ConsentInformation info = consentInformation;
        // The integer status indexes ConsentStatus.values(), so the enum's declaration order must
        // match UMP's status codes, and an out-of-range code throws.
        ConsentStatus status = ConsentStatus.values()[info.getConsentStatus()];
        statusSink.update(status, info.canRequestAds(), info.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED, error != null);
        // The status is stored even when the update reported an error.
        Preferences.putString("easy_sdk_google_ump", "resolved_ump_status", status.name(), null);
        if (error != null) {
            AdLog.error("GoogleUmp", "consent error " + error.code + " " + error.message, null);
        }
    }

    @Override
    public void update(ConsentStatus status, boolean canRequestAds, boolean privacyOptionsRequired, boolean failed) {
        UnityHelper.sendEvent("consent.onStatus", EventUtils.json("status", status.name(), "canRequestAds", canRequestAds,
                "privacyOptionsRequired", privacyOptionsRequired, "failed", failed));
        // The reload is posted to the main looper, so it runs on the UI thread after update has
        // returned.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(new ConsentListener(Sdk.get().sessionManager), 11));
    }

    @Override
    public void onRegister(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    @Override
    public String name() {
        return "ump";
    }
}
