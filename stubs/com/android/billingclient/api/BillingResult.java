// Stand-in for Play Billing's BillingResult: a response code (0 OK) and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public final int code;
    public final String message;

    public BillingResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
