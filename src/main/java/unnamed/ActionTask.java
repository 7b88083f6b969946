/*
 * Runs one of two actions picked by kind: 12 vibrates, and anything else starts a purchase. The
 * purchase path gets the PayManager from Sdk, wraps a fresh PurchaseListener in a
 * PayResultCallback, and launches the flow through BillingPlugin.call under the name "purchase".
 */
package unnamed;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Arrays;

// Kind 12 plays a haptic preset (a = HapticHelper, b = name); kind 13 buys a product (a = ProductDetails, b = account token).
public final class ActionTask implements Runnable {
    /**
     * Indexed by a preset name's position in the light, medium, heavy, success list in run, so
     * both orders must match.
     */
    private static final int[] EFFECTS = {VibrationEffect.EFFECT_TICK, VibrationEffect.EFFECT_CLICK,
            VibrationEffect.EFFECT_HEAVY_CLICK, VibrationEffect.EFFECT_DOUBLE_CLICK};
    public final int kind;
    public final Object a;
    public final Object b;

    public ActionTask(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        if (kind == 12) {
            Vibrator vibrator = ((HapticHelper) a).getVibrator();
            // An unknown or null name gives -1, and then nothing vibrates.
            int i = Arrays.asList("light", "medium", "heavy", "success").indexOf(b);
            if (vibrator != null && i >= 0) {
                // From API 29 the predefined effect plays; earlier a one-shot of 10 + 20 * index
                // ms runs, e.g. heavy (index 2) lasts 50 ms.
                vibrator.vibrate(Build.VERSION.SDK_INT >= 29 ? VibrationEffect.createPredefined(EFFECTS[i])
                        : VibrationEffect.createOneShot(10 + 20 * i, VibrationEffect.DEFAULT_AMPLITUDE));
            }
            return;
        }
        PayManager payManager = Sdk.get().payManager;
        PurchaseListener listener = new PurchaseListener(1);
        // Without a plugin the listener fails with code 3 and billing is never touched.
        if (payManager.plugin == null) {
            payManager.failWith(listener, AdError.of(3, "no pay plugin"));
            return;
        }
        BillingPlugin billing = (BillingPlugin) payManager.plugin;
        PayResultCallback callback = new PayResultCallback(payManager, listener);
        ProductDetails details = (ProductDetails) a;
        String type = details.type == ProductType.SUBSCRIPTION ? "subs" : "inapp";
        billing.call("purchase", () -> {
            BillingResult result = billing.billingClient.launchBillingFlow(UnityHelper.currentActivity,
                    new BillingFlowParams(details.productId, type, (String) b));
            // Only a non-zero launch code becomes a failure here.
            if (result.code != 0) {
                callback.onFailure(AdError.of(result.code, result.message));
            }
        }, callback);
    }
}
