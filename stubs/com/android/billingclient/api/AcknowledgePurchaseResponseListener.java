// Stand-in for Play Billing's AcknowledgePurchaseResponseListener: receives the acknowledge answer.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
