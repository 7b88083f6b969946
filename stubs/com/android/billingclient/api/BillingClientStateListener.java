// Stand-in for Play Billing's BillingClientStateListener: receives the connection answer.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
