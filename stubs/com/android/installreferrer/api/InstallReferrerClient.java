// Stand-in for the Play Install Referrer client: answers an organic Play Store install.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    public static String referrer = "utm_source=google-play&utm_medium=organic";

    public InstallReferrerClient(Context context) {
    }

    /**
     * Always reports code 0 (OK) synchronously, and both timestamps below are fixed at zero.
     */
    public void startConnection(StateListener listener) {
        listener.onInstallReferrerSetupFinished(0);
    }

    public String getInstallReferrer() {
        return referrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0L;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0L;
    }

    public void endConnection() {
    }

    public interface StateListener {
        void onInstallReferrerSetupFinished(int responseCode);
    }
}
