// Stand-in for Google UMP's ConsentInformation: the consent state the forms read and write.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int UNKNOWN = 0;
    int REQUIRED = 1;
    int NOT_REQUIRED = 2;
    int OBTAINED = 3;

    /**
     * Takes no request parameters, unlike UMP, whose call also takes a ConsentRequestParameters.
     */
    void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener ok, OnConsentInfoUpdateFailureListener fail);

    boolean canRequestAds();

    int getConsentStatus();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    void reset();

    enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
