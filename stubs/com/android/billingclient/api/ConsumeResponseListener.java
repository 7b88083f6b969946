// Stand-in for Play Billing's ConsumeResponseListener: receives the consume answer.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
