// Stand-in for Google UMP: consent is not required, forms close at once without an error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    public static final Info info = new Info();

    public static ConsentInformation getConsentInformation(Context context) {
        return info;
    }

    /**
     * Shows no form. A REQUIRED status turns OBTAINED at once and the listener gets a null error,
     * whereas UMP shows the consent form when one is required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener l) {
        if (info.status == ConsentInformation.REQUIRED) {
            info.status = ConsentInformation.OBTAINED;
        }
        l.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener l) {
        l.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    // Test code may set status and privacy.
    public static final class Info implements ConsentInformation {
        public int status = UNKNOWN;
        public PrivacyOptionsRequirementStatus privacy = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

        public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener ok,
                OnConsentInfoUpdateFailureListener fail) {
            if (status == UNKNOWN) {
                status = NOT_REQUIRED;
            }
            ok.onConsentInfoUpdateSuccess();
        }

        public boolean canRequestAds() {
            return status == NOT_REQUIRED || status == OBTAINED;
        }

        public int getConsentStatus() {
            return status;
        }

        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return privacy;
        }

        public void reset() {
            status = UNKNOWN;
        }
    }
}
