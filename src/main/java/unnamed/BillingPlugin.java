/*
 * Wraps the billing client so that each operation runs only on a connected client.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import java.util.HashMap;
import java.util.Map;

public class BillingPlugin implements PayPlugin {
    public boolean serverVerifyEnabled;
    public String serverVerifyUrl;
    public final Map<String, ProductType> productKinds = new HashMap<>();
    public BillingClient billingClient;

    // Runs the task once the client is connected.
    public void call(String op, Runnable task, PayResultCallback cb) {
        // A ready client runs the task at once on the caller's thread. billingClient must be set
        // before call is used.
        if (billingClient.isReady()) {
            task.run();
            return;
        }
        billingClient.startConnection((BillingResult result) -> {
            // Code 0 runs the task. Any other code logs the op name and fails the callback with
            // that code and message.
            if (result.code == 0) {
                task.run();
            } else {
                AdLog.error("GooglePay", op + " setup failed code=" + result.code, null);
                cb.onFailure(AdError.of(result.code, result.message));
            }
        });
    }
}
