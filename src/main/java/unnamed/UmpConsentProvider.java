package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

// Its own status sink: each update becomes a "consent.onStatus" event.
public final class UmpConsentProvider implements ConsentProvider, ConsentStatusSink {
    public ConsentInformation consentInformation;
    public ConsentStatusSink statusSink = this;

    // Reads the state after an update or a form and persists it.
    public void publish(FormError error) {
        ConsentInformation info = consentInformation;
        ConsentStatus status = ConsentStatus.values()[info.getConsentStatus()];
        statusSink.update(status, info.canRequestAds(), info.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED, error != null);
        Preferences.putString("easy_sdk_google_ump", "resolved_ump_status", status.name(), null);
        if (error != null) {
            AdLog.error("GoogleUmp", "consent error " + error.code + " " + error.message, null);
        }
    }

    @Override
    public void update(ConsentStatus status, boolean canRequestAds, boolean privacyOptionsRequired, boolean failed) {
        UnityHelper.sendEvent("consent.onStatus", EventUtils.json("status", status.name(), "canRequestAds", canRequestAds,
                "privacyOptionsRequired", privacyOptionsRequired, "failed", failed));
    }
}
