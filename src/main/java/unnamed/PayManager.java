/*
 * Fans billing results out to registered PurchaseListeners. Failures sent through failWith are
 * posted to the main looper and arrive later on the main thread, while onPurchasesUpdated calls
 * each listener directly on the billing caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Receives the billing client's purchase updates and passes them to `listeners`.
public final class PayManager implements PurchasesUpdatedListener {
    /**
     * Copy-on-write list, so the loop in onPurchasesUpdated iterates a snapshot even if the list
     * changes during delivery.
     */
    public final Object listeners = new CopyOnWriteArrayList<PurchaseListener>();
    public Object plugin;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void failWith(PurchaseListener listener, AdError error) {
        main.post(() -> listener.onFailure(error));
    }

    public void failWithException(String op, PurchaseListener listener, Throwable t) {
        failWith(listener, ErrorFactory.fromThrowable(op, t));
    }

    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        for (PurchaseListener l : (List<PurchaseListener>) listeners) {
            // Each listener gets exactly one onFailure on a nonzero code or a null list; an empty
            // list produces no calls at all.
            if (result.code != 0 || purchases == null) {
                l.onFailure(AdError.of(result.code, result.message));
                continue;
            }
            for (Purchase p : purchases) {
                l.onSuccess(p);
            }
        }
    }
}
