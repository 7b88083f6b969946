/*
 * Turns billing outcomes into JSON events sent through UnityHelper, choosing the payload and event
 * name by kind. PayManager and PayResultCallback call it, and failures of every kind share the
 * pay.onFail event, tagged with the operation name for the kind.
 */
package unnamed;

import com.android.billingclient.api.Purchase;
import com.easy.sdk.helper.unity.UnityHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

// Kinds: 0 queryProducts, 1 purchase, 2 queryPurchases, 3 consume, 4 acknowledge, 5 purchase updates.
public final class PurchaseListener {
    /**
     * Indexed by kind, so kinds 1 and 5 both report "purchase"; kind must stay within 0 to 5 for
     * onFailure to index it.
     */
    private static final String[] OPS = {"queryProducts", "purchase", "queryPurchases", "consume", "acknowledge", "purchase"};
    public final int kind;

    public PurchaseListener(int kind) {
        this.kind = kind;
    }

    public void onSuccess(Object result) {
        if (kind == 0) {
            JSONArray products = new JSONArray();
            for (ProductDetails d : (List<ProductDetails>) result) {
                // Each product is cached in UnityHelper.productDetailsById, replacing any earlier
                // entry with the same id.
                UnityHelper.productDetailsById.put(d.productId, d);
                products.put(EventUtils.object("productId", d.productId, "type", String.valueOf(d.type), "title", d.title,
                        "description", d.description, "priceMicros", d.priceMicros, "currencyCode", d.currencyCode,
                        "formattedPrice", d.formattedPrice));
            }
            UnityHelper.sendEvent("pay.onProducts", EventUtils.json("products", products));
        } else if (kind == 2) {
            JSONArray purchases = new JSONArray();
            for (Purchase p : (List<Purchase>) result) {
                purchases.put(toJson(p));
            }
            UnityHelper.sendEvent("pay.onPurchases", EventUtils.json("purchases", purchases));
        } else if (kind == 3 || kind == 4) {
            // The payload is the raw token that PurchaseCall passes on success.
            UnityHelper.sendEvent(kind == 3 ? "pay.onConsumed" : "pay.onAcknowledged", EventUtils.json("purchaseToken", result));
        } else if (kind == 5) {
            Purchase p = (Purchase) result;
            // The token is stored before the event is sent, so a handler of pay.onPurchased finds
            // it already set.
            UnityHelper.lastPurchaseToken = p.purchaseToken;
            UnityHelper.sendEvent("pay.onPurchased", toJson(p).toString());
        }
    }

    public void onFailure(AdError error) {
        UnityHelper.sendEvent("pay.onFail", JsonUtils.errorPayload(OPS[kind], error));
    }

    private static JSONObject toJson(Purchase p) {
        return EventUtils.object("productId", p.productId, "purchaseToken", p.purchaseToken, "acknowledged", p.acknowledged);
    }
}
