/*
 * Runs the consent check for one activity through the UmpConsentProvider held by the component.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

// Updates the consent information, then shows the consent form if UMP requires it.
public final class ActivityTask implements Runnable {
    public final SdkComponent consent;
    public final Activity activity;

    public ActivityTask(SdkComponent consent, Activity activity) {
        this.consent = consent;
        this.activity = activity;
    }

    @Override
    public void run() {
        UmpConsentProvider ump = (UmpConsentProvider) consent.provider;
        // A failed update and the form's outcome both go to ump.publish, and the form step runs
        // only after a successful update.
        ump.consentInformation.requestConsentInfoUpdate(activity, () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ump::publish), ump::publish);
    }
}
