/*
 * Static entry points that take plain strings and JSON text from an external caller and drive the
 * components of the Sdk.get() singleton. Most calls either forward to a manager such as
 * payManager, remoteConfigManager or attributionManager, or post a task to the UI thread of the
 * activity stored by init. Results and failures return as JSON strings built by sendEvent, which
 * wraps an event name and payload and hands them to an EventTask on that same UI thread. init must
 * run first, because sendEvent, runOnUiThread and the haptic calls silently drop their work while
 * currentActivity is null. The lifecycle hooks keep a weak activity reference in the SDK's
 * activity host and fan each callback out through lifecycleHost. The first resume starts consent
 * and remote-config work once, and onDestroy removes the shared listeners and tears down the ad
 * session when the activity is finishing.
 */
package com.easy.sdk.helper.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.ump.ConsentInformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.Failures;
import unnamed.TrackInstallTask;
import unnamed.GoogleServices;
import unnamed.ProviderListener;
import unnamed.AdSlot;
import unnamed.ActivityDestroyTask;
import unnamed.PayResultCallback;
import unnamed.PluginHost;
import unnamed.AttributionTracker;
import unnamed.DefaultPayPlugin;
import unnamed.AdLog;
import unnamed.ConsentStatusSink;
import unnamed.PayPlugin;
import unnamed.HapticPatternTask;
import unnamed.GameReadyState;
import unnamed.Preferences;
import unnamed.Sdk;
import unnamed.RemoteConfigFetchTask;
import unnamed.PurchaseCall;
import unnamed.AttributionResolver;
import unnamed.ActionTask;
import unnamed.ProductType;
import unnamed.StringUtils;
import unnamed.ProductDetails;
import unnamed.AchievementTask;
import unnamed.BillingPlugin;
import unnamed.ConversionListener;
import unnamed.AdSessionManager;
import unnamed.PluginReporter;
import unnamed.AssetPackCallback;
import unnamed.MapUtils;
import unnamed.JsonUtils;
import unnamed.ConsentProvider;
import unnamed.RemoteConfigRequest;
import unnamed.ShowAdTask;
import unnamed.Diagnostics;
import unnamed.ConnectivityMonitor;
import unnamed.EventTask;
import unnamed.AdError;
import unnamed.AdProviderPool;
import unnamed.ResourceHelper;
import unnamed.TaskExecutor;
import unnamed.BannerShowTask;
import unnamed.VibrateTask;
import unnamed.SwitchTask;
import unnamed.HapticHelper;
import unnamed.SimpleTask;
import unnamed.PurchaseListener;
import unnamed.ConsentStatus;
import unnamed.UmpConsentProvider;
import unnamed.PayManager;
import unnamed.ActivityTask;
import unnamed.ConnectivityListener;
import unnamed.SessionTask;
import unnamed.PlayGamesListener;
import unnamed.AttributionManager;
import unnamed.AttributionRequestCallback;
import unnamed.AttributionCallbackAdapter;
import unnamed.StringBuilders;
import unnamed.ScreenMetrics;
import unnamed.InstallReferrerListener;
import unnamed.ErrorFactory;
import unnamed.EventUtils;
import unnamed.AttributionEventTask;
import unnamed.InstallReferrerPlugin;
import unnamed.GaidTask;
import unnamed.AdType;
import unnamed.SdkComponent;
import unnamed.CallbackTask;
import unnamed.QueryRunnable;
import unnamed.AssetPackPlugin;
import unnamed.DispatchRunnable;
import unnamed.RemoteConfigManager;
import unnamed.SnapshotCallback;
import unnamed.PluginCalls;
import unnamed.InstallReferrerClient;
import unnamed.TaskRunnable;
import unnamed.CompositeAdapter;
import unnamed.ErrorCategory;

public final class UnityHelper {

    /**
     * Default target and method names. setCallbackTarget overwrites them only with non-empty
     * values, so a null or empty argument keeps the current name.
     */
    public static String callbackTarget = "EasySdkBridge";
    public static String callbackMethod = "OnNativeEvent";
    /**
     * Set only by init. Every UI-thread post and every event sent by this class goes through this
     * activity, and the lifecycle hooks never change it; they update activityHost instead.
     */
    public static Activity currentActivity;
    public static boolean initialized;
    /**
     * Lazily built by getHapticHelper and then reused for the life of the process. It holds the
     * application context, so it does not pin the activity.
     */
    public static HapticHelper hapticHelper;
    /**
     * Product details cached by product id. purchase reads this map and falls back to a bare
     * consumable entry when an id is absent.
     */
    public static final HashMap productDetailsById = new HashMap<>();
    /**
     * Fallback token for consumePurchase and acknowledgePurchase when the caller passes no token;
     * getLastPurchaseToken reports it as "" while it is null.
     */
    public static String lastPurchaseToken;
    /**
     * Shared listener instances: init adds them to their SDK components and onDestroy removes
     * them, so the same object is registered and unregistered across activity restarts.
     */
    public static final ConnectivityListener connectivityListener = new ConnectivityListener();
    public static final PlayGamesListener playGamesListener = new PlayGamesListener();
    public static final PurchaseListener payListener = new PurchaseListener(5);


    /**
     * Either name can be changed alone; for example, setCallbackTarget("Bridge", "") changes only
     * the target and keeps callbackMethod.
     */
    public static void setCallbackTarget(String gameObjectName, String methodName) {
        if (gameObjectName != null && !gameObjectName.isEmpty()) {
            callbackTarget = gameObjectName;
        }
        if (methodName != null && !methodName.isEmpty()) {
            callbackMethod = methodName;
        }
    }

    /**
     * Must be called before the other entry points that post work. Each call replaces the provider
     * listener on the ad session callbacks with a new instance.
     */
    public static void init(Activity activity) {
        currentActivity = activity;
        ProviderListener providerListener = new ProviderListener(15);
        Sdk.get().sessionManager.callbacks.providerListener = providerListener;
        // The purchase listener is added with addIfAbsent, so calling init again does not register
        // it twice. The early returns stop all later registration if a listener is missing.
        PurchaseListener listener = payListener;
        if (listener == null) {
            Diagnostics.logError("listener == null");
            return;
        }

        ((CopyOnWriteArrayList) Sdk.get().payManager.listeners).addIfAbsent(listener);
        ConnectivityListener connectivity = connectivityListener;
        if (connectivity == null) {
            Diagnostics.logError("listener == null");
            return;
        }

        // The connectivity monitor can be absent. In that case the listener is simply not
        // attached, and isInternetAvailable reports false.
        ConnectivityMonitor monitor = Sdk.get().connectivity;
        if (monitor != null) {
            monitor.listeners.add(connectivity);
        }
        if (playGamesListener == null) {
            Diagnostics.logError("listener == null");
        }
    }

    /**
     * Builds {"event": name, "payload": object}. The payload must be a JSON object string; null or
     * empty becomes {}.
     */
    public static void sendEvent(String eventName, String dataJson) {
        if (currentActivity == null) {
            return;
        }
        // Example: sendEvent("pay.onFail", null) sends {"event":"pay.onFail","payload":{}}.
        String payload = dataJson != null && !dataJson.isEmpty() ? dataJson : "{}";
        String formatted;
        try {
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("payload", new JSONObject(payload));
            formatted = event.toString();
        } catch (JSONException exception) {
            // Reached when the payload is not a JSON object, for example "[1]". The event is still
            // delivered, with an empty payload and the name inserted into the text as given.
            formatted = "{\"event\":\"" + eventName + "\",\"payload\":{}}";
        }
        // Delivery is posted to the UI thread, so the caller returns before the event is handed
        // on.
        currentActivity.runOnUiThread(new EventTask(formatted, 5));
    }

    /**
     * A runnable posted before init, or while no activity is stored, is discarded without any log
     * or callback.
     */
    public static void runOnUiThread(Runnable runnable) {
        Activity activity = currentActivity;
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Reads the monitor's cached flag rather than querying the system. It reports false when no
     * monitor exists.
     */
    public static boolean isInternetAvailable() {
        ConnectivityMonitor monitor = Sdk.get().connectivity;
        return monitor != null && monitor.connected;
    }

    /**
     * Always reports false, and getPlayGamesSignInInfo reports the same value.
     */
    public static boolean isGmsAvailable() {
        return false;
    }

    public static boolean isPaidInstall() {
        return EventUtils.checkPaidInstall();
    }

    /**
     * The outcome arrives through the callback or as an install.onFail event. With no referrer
     * plugin configured, the failure event carries error code 9 with category 3.
     */
    public static void requestInstallReferrer() {
        InstallReferrerListener callback = new InstallReferrerListener();
        InstallReferrerPlugin plugin = Sdk.get().installTracker.referrerPlugin;
        if (plugin == null) {
            sendEvent("install.onFail", JsonUtils.errorResult(new AdError(9, 3, "no google install plugin", null)));
            return;
        }

        // The plugin is cast to InstallReferrerClient inside the try, so a cast failure is
        // reported the same way as a throw from requestReferrer.
        try {
            ((InstallReferrerClient) plugin).requestReferrer(callback);
        } catch (Throwable throwable) {
            AdLog.error("GoogleInstall", "requestInstallReferrer threw", throwable);
            sendEvent("install.onFail", JsonUtils.errorResult(ErrorFactory.fromThrowable("requestInstallReferrer", throwable)));
        }
    }

    /**
     * Accepts only a flat JSON object. A nested object or array at any key logs an error and
     * applies nothing, not even the keys already read. Text that is not valid JSON throws
     * IllegalArgumentException to the caller.
     */
    public static void setUserProperties(String dataJson) {
        Map map;
        Map properties;
        if (dataJson != null && !dataJson.isEmpty()) {
            try {
                JSONObject json = new JSONObject(dataJson);
                Map result = new LinkedHashMap();
                // LinkedHashMap keeps the key order of the JSON text.
                Iterator keys = json.keys();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    Object value;
                    try {
                        value = json.get(key);
                    } catch (JSONException exception) {
                        throw new IllegalArgumentException("user properties must be a flat key-value object", exception);
                    }

                    if (value instanceof JSONObject) {
                        Diagnostics.logError("user properties must be a flat key-value object");
                        return;
                    }

                    if (value instanceof JSONArray) {
                        Diagnostics.logError("user properties must be a flat key-value object");
                        return;
                    }

                    // JSON nulls are dropped. For example, {"a":1,"b":null} sets only a=1.
                    if (value != null && value != JSONObject.NULL) {
                        result.put(key, value);
                    }
                }

                map = MapUtils.toImmutableMap(result);
            } catch (JSONException exception) {
                throw new IllegalArgumentException("user properties must be a flat key-value object", exception);
            }
        } else {
            map = Collections.emptyMap();
        }

        // An empty result, from null or empty input or from input whose values are all null,
        // returns before setProperties is called.
        properties = MapUtils.toImmutableMap(map);
        if (properties.isEmpty()) {
            return;
        }
        Sdk.get().userProperties.setProperties(properties);
    }

    /**
     * Returns null until init has stored an activity. After that, the helper built from the first
     * activity's application context is returned on every call.
     */
    public static HapticHelper getHapticHelper() {
        Context context = currentActivity;
        if (context == null) {
            return null;
        }
        if (hapticHelper == null) {
            HapticHelper helper = new HapticHelper();
            helper.context = context.getApplicationContext();
            hapticHelper = helper;
        }
        return hapticHelper;
    }

    /**
     * Reports false before init, and also when the helper finds no vibrator.
     */
    public static boolean isHapticSupported() {
        HapticHelper helper = getHapticHelper();
        return helper != null && helper.getVibrator() != null;
    }

    /**
     * Expects {"timings":[...], "amplitudes":[...], "loopStartIndex":n}. Any parse problem drops
     * the call silently, and nothing runs unless an activity is stored.
     */
    public static void playHapticPattern(String json) {
        HapticHelper helper = getHapticHelper();
        if (helper != null && json != null && !json.isEmpty()) {
            long[] timings;
            int[] amplitudes;
            int loopStartIndex;
            try {
                JSONObject root = new JSONObject(json);
                JSONArray timingJson = root.optJSONArray("timings");
                // timings is required and must not be empty. A non-numeric entry makes getLong
                // throw, and the catch below drops the call.
                if (timingJson == null || timingJson.length() == 0) {
                    return;
                }

                timings = new long[timingJson.length()];
                for (int i = 0; i < timingJson.length(); ++i) {
                    timings[i] = timingJson.getLong(i);
                }

                // Amplitudes are used only when their count matches timings. For example, timings
                // [0,50,100] with amplitudes [0,255] plays with null amplitudes instead of
                // failing.
                JSONArray amplitudeJson = root.optJSONArray("amplitudes");
                if (amplitudeJson == null || amplitudeJson.length() != timings.length) {
                    amplitudes = null;
                } else {
                    amplitudes = new int[amplitudeJson.length()];
                    for (int i = 0; i < amplitudeJson.length(); ++i) {
                        amplitudes[i] = amplitudeJson.getInt(i);
                    }
                }

                // An absent index defaults to -1. Accepted values run from -1 to timings.length -
                // 1, so with three timings an index of 3 is rejected and nothing plays.
                loopStartIndex = root.optInt("loopStartIndex", -1);
                if (loopStartIndex < -1 || loopStartIndex >= timings.length) {
                    throw new JSONException("loopStartIndex out of range: " + loopStartIndex);
                }
            } catch (Exception ignored) {
                return;
            }

            runOnUiThread(new HapticPatternTask(helper, timings, amplitudes, loopStartIndex, 1));
        }
    }

    /**
     * A duration of zero or less is ignored. The amplitude is passed to VibrateTask unchecked.
     */
    public static void vibrateHapticCustom(int durationMs, int amplitude) {
        HapticHelper helper = getHapticHelper();
        if (helper != null && durationMs > 0) {
            runOnUiThread(new VibrateTask(helper, durationMs, amplitude));
        }
    }

    /**
     * A null type is ignored. Any other string goes to ActionTask as given.
     */
    public static void triggerHapticPreset(String type) {
        HapticHelper helper = getHapticHelper();
        if (helper != null && type != null) {
            runOnUiThread(new ActionTask(12, helper, type));
        }
    }

    /**
     * Cancels through the same lazily created helper, and does nothing before init.
     */
    public static void cancelHaptic() {
        HapticHelper helper = getHapticHelper();
        if (helper != null) {
            runOnUiThread(new SwitchTask(helper, 0));
        }
    }

    /**
     * Only posts the consent task; nothing runs if no activity is stored.
     */
    public static void requestConsentIfRequired() {
        runOnUiThread(new SimpleTask(13));
    }

    /**
     * True only when the consent provider is a UmpConsentProvider whose consent information
     * reports REQUIRED. A missing provider, missing information, another status or any throw gives
     * false.
     */
    public static boolean isPrivacyOptionsRequired() {
        ConsentProvider provider = (ConsentProvider) Sdk.get().consentComponent.provider;
        boolean required = false;
        if (provider == null) {
            return false;
        }

        // The cast to UmpConsentProvider sits inside this outer try, so a provider of another type
        // is logged and treated as false.
        try {
            ConsentInformation information = ((UmpConsentProvider) provider).consentInformation;
            if (information != null) {
                try {
                    // A throw from the status query is logged under its own tag and leaves
                    // required false, so the method still returns normally.
                    if (information.getPrivacyOptionsRequirementStatus()
                            == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                        required = true;
                    }
                } catch (Throwable throwable) {
                    AdLog.error("GoogleUmp", "getPrivacyOptionsRequirementStatus threw", throwable);
                }
            }
            return required;
        } catch (Throwable throwable) {
            AdLog.error("Ump", "isPrivacyOptionsRequired threw", throwable);
            return false;
        }
    }

    /**
     * Like the other UI actions, this only posts a SimpleTask, and the code passed to SimpleTask
     * selects which action runs.
     */
    public static void showPrivacyOptions() {
        runOnUiThread(new SimpleTask(17));
    }

    /**
     * Three reset steps in order: clear the consent information, push UNKNOWN to the status sink,
     * then delete the stored status. A failing information.reset is logged and the later steps
     * still run.
     */
    public static void resetConsent() {
        ConsentProvider provider = (ConsentProvider) Sdk.get().consentComponent.provider;
        if (provider != null) {
            try {
                UmpConsentProvider ump = (UmpConsentProvider) provider;
                ConsentInformation information = ump.consentInformation;
                if (information != null) {
                    try {
                        information.reset();
                    } catch (Throwable throwable) {
                        AdLog.error("GoogleUmp", "consentInformation.reset threw", throwable);
                    }
                }
                // The sink is told UNKNOWN with all three flags false, so listeners see a cleared
                // state without waiting for a new consent request.
                ConsentStatusSink sink = ump.statusSink;
                if (sink != null) {
                    sink.update(ConsentStatus.UNKNOWN, false, false, false);
                }
                // Removing the stored key keeps a later start from restoring the status that was
                // just reset.
                Preferences.remove("easy_sdk_google_ump", "resolved_ump_status");
                AdLog.debug("GoogleUmp", "reset ok");
            } catch (Throwable throwable) {
                AdLog.error("Ump", "reset threw", throwable);
            }
        }
    }

    /**
     * The achievement and leaderboard screens are posted the same way; nothing happens without a
     * stored activity.
     */
    public static void showAchievementsUI() {
        runOnUiThread(new SimpleTask(14));
    }

    public static void showLeaderboardUI(String leaderboardId) {
        runOnUiThread(new EventTask(leaderboardId, 2));
    }

    public static void showAllLeaderboardsUI() {
        runOnUiThread(new SimpleTask(16));
    }

    /**
     * Always answers with a failure: the default GoogleServices error is posted as an onFail
     * callback through the service host, and no player query is made.
     */
    public static void getCurrentPlayer() {
        ResourceHelper callback = new ResourceHelper(14);
        GoogleServices service = Sdk.get().googleServices;
        AdError error = GoogleServices.defaultError();
        ((PluginHost) service.host).post("GoogleServices", "onFail", new CallbackTask(18, callback, error));
    }

    /**
     * Runs through the install tracker, which reports to the GaidTask callback.
     */
    public static void requestGaid() {
        GaidTask callback = new GaidTask(1);
        Sdk.get().installTracker.requestGaidAttribution(callback);
    }

    /**
     * A non-empty name always gets an onFail callback with error code 10, category 3, posted on
     * the plugin host. An empty or null name is only logged and gets no callback.
     */
    public static void fetchAssetPack(String assetPackName) {
        AssetPackCallback callback = new AssetPackCallback(15);
        AssetPackPlugin plugin = Sdk.get().assetPackPlugin;
        if (assetPackName != null && !assetPackName.isEmpty()) {
            AdError error = new AdError(10, 3, "no google pad plugin", null);
            ((PluginHost) plugin.host).post("Pad", "onFail", new CallbackTask(callback, assetPackName, error));
            return;
        }
        Diagnostics.logError("assetPackName must not be empty");
    }

    /**
     * A non-empty name returns at once with no effect; only an empty or null name is logged.
     */
    public static void cancelAssetPack(String assetPackName) {
        if (assetPackName != null && !assetPackName.isEmpty()) {
            return;
        }
        Diagnostics.logError("assetPackName must not be empty");
    }

    public static void removeAssetPack(String assetPackName) {
        AssetPackCallback callback = new AssetPackCallback(15);
        AssetPackPlugin plugin = Sdk.get().assetPackPlugin;
        if (assetPackName != null && !assetPackName.isEmpty()) {
            AdError error = new AdError(10, 3, "no google pad plugin", null);
            ((PluginHost) plugin.host).post("Pad", "onFail", new CallbackTask(callback, assetPackName, error));
            return;
        }
        Diagnostics.logError("assetPackName must not be empty");
    }

    /**
     * Returns 0 in both branches; the empty-name branch also logs an error.
     */
    public static int getAssetPackStatus(String assetPackName) {
        if (assetPackName != null && !assetPackName.isEmpty()) {
            return 0;
        }
        Diagnostics.logError("assetPackName must not be empty");
        return 0;
    }

    /**
     * Returns "" for a non-empty name and null for an empty one, so a caller can tell the two
     * cases apart.
     */
    public static String getAssetPackPath(String assetPackName) {
        if (assetPackName != null && !assetPackName.isEmpty()) {
            return "";
        }
        Diagnostics.logError("assetPackName must not be empty");
        return null;
    }

    /**
     * productIdsJson must be a JSON array, for example ["coins_100","gems_5"]. Malformed text or
     * an empty array logs "productIds must not be empty" and sends no callback.
     */
    public static void queryProducts(String productIdsJson) {
        List productIds;
        if (productIdsJson != null && !productIdsJson.isEmpty()) {
            try {
                JSONArray array = new JSONArray(productIdsJson);
                ArrayList ids = new ArrayList(array.length());

                for (int i = 0; i < array.length(); ++i) {
                    // optString turns each entry into a string, falling back to "" where no string
                    // form is available.
                    ids.add(array.optString(i, ""));
                }

                productIds = ids;
            } catch (JSONException exception) {
                productIds = Collections.emptyList();
            }
        } else {
            productIds = Collections.emptyList();
        }

        PurchaseListener callback = new PurchaseListener(0);
        if (productIds != null && !productIds.isEmpty()) {
            PayManager payManager = Sdk.get().payManager;
            PayPlugin plugin = (PayPlugin) payManager.plugin;
            if (plugin == null) {
                AdError error = AdError.of(3, "no pay plugin");
                // Without a pay plugin the failure goes to the new listener through payManager, so
                // the caller still gets a result.
                payManager.failWith(callback, error);
            } else {
                try {
                    PayResultCallback internal = new PayResultCallback(payManager, callback);
                    BillingPlugin billing = (BillingPlugin) plugin;
                    if (productIds.isEmpty()) {
                        internal.onSuccess(Collections.emptyList());
                    } else {
                        // The query runs through billing.call under the name "queryProducts". Both
                        // success and failure reach the caller through the PayResultCallback
                        // wrapper.
                        billing.call("queryProducts", new TaskRunnable(11, billing, productIds, internal), internal);
                    }
                } catch (Throwable throwable) {
                    payManager.failWithException("queryProducts", callback, throwable);
                }
            }
            return;
        }
        Diagnostics.logError("productIds must not be empty");
    }

    /**
     * Posts the purchase on the UI thread. It never fails here: missing details and an empty token
     * are replaced instead of rejected.
     */
    public static void purchase(String productId, String accountToken) {
        ProductDetails details = (ProductDetails) productDetailsById.get(productId);
        if (details == null) {
            // Fallback when the id is not in productDetailsById: a consumable entry that carries
            // only the id, with null or zero for the other fields and an empty list.
            details = new ProductDetails(productId, ProductType.CONSUMABLE, null, null, 0L, null, null, Collections.emptyList());
        }
        // An empty account token is passed on as null.
        String validToken = accountToken != null && !accountToken.isEmpty() ? accountToken : null;
        runOnUiThread(new ActionTask(13, details, validToken));
    }

    /**
     * Fails through the listener when no pay plugin exists. Otherwise the query runs as
     * "queryPurchases", and a throw while setting it up is reported as a failure for that
     * operation.
     */
    public static void queryPurchases() {
        PurchaseListener callback = new PurchaseListener(2);
        PayManager payManager = Sdk.get().payManager;
        PayPlugin plugin = (PayPlugin) payManager.plugin;
        if (plugin == null) {
            AdError error = AdError.of(3, "no pay plugin");
            payManager.failWith(callback, error);
            return;
        }
        try {
            PayResultCallback internal = new PayResultCallback(payManager, callback);
            BillingPlugin billing = (BillingPlugin) plugin;
            billing.call("queryPurchases", new QueryRunnable(billing, internal, false, 18), internal);
        } catch (Throwable throwable) {
            payManager.failWithException("queryPurchases", callback, throwable);
        }
    }

    /**
     * The token comes from the argument or, failing that, from lastPurchaseToken. With neither,
     * resolvePurchaseToken has already sent pay.onFail, so this method only returns.
     */
    public static void consumePurchase(String purchaseToken) {
        String token = resolvePurchaseToken(purchaseToken, "consume");
        if (token == null) {
            return;
        }

        PurchaseListener callback = new PurchaseListener(3);
        if (token.isEmpty()) {
            Diagnostics.logError("purchaseToken must not be empty");
            return;
        }

        PayManager payManager = Sdk.get().payManager;
        PayPlugin plugin = (PayPlugin) payManager.plugin;
        if (plugin == null) {
            AdError error = AdError.of(3, "no pay plugin");
            payManager.failWith(callback, error);
            return;
        }
        try {
            PayResultCallback internal = new PayResultCallback(payManager, callback);
            BillingPlugin billing = (BillingPlugin) plugin;
            // The operation name given to billing.call matches the one used in failure reports.
            billing.call("consume", new PurchaseCall(billing, token, internal, 0), internal);
        } catch (Throwable throwable) {
            payManager.failWithException("consume", callback, throwable);
        }
    }

    /**
     * Follows the same path as consumePurchase; only the operation name, the listener code and the
     * PurchaseCall mode differ.
     */
    public static void acknowledgePurchase(String purchaseToken) {
        String token = resolvePurchaseToken(purchaseToken, "acknowledge");
        if (token == null) {
            return;
        }

        PurchaseListener callback = new PurchaseListener(4);
        if (token.isEmpty()) {
            Diagnostics.logError("purchaseToken must not be empty");
            return;
        }

        PayManager payManager = Sdk.get().payManager;
        PayPlugin plugin = (PayPlugin) payManager.plugin;
        if (plugin == null) {
            AdError error = AdError.of(3, "no pay plugin");
            payManager.failWith(callback, error);
            return;
        }
        try {
            PayResultCallback internal = new PayResultCallback(payManager, callback);
            BillingPlugin billing = (BillingPlugin) plugin;
            billing.call("acknowledge", new PurchaseCall(billing, token, internal, 1), internal);
        } catch (Throwable throwable) {
            payManager.failWithException("acknowledge", callback, throwable);
        }
    }

    /**
     * Only posts the sign-in task. The state queries below do not depend on its outcome.
     */
    public static void signInPlayGames() {
        runOnUiThread(new SimpleTask(18));
    }

    /**
     * Both sign-in state queries are constant: signed in is always false and the state is always
     * "SIGNED_OUT".
     */
    public static boolean isPlayGamesSignedIn() {
        return false;
    }

    public static String getPlayGamesSignInState() {
        return "SIGNED_OUT";
    }

    /**
     * Produces {"gmsAvailable":false,"signedIn":false,"state":"SIGNED_OUT"}; "{}" is returned only
     * if building the JSON throws.
     */
    public static String getPlayGamesSignInInfo() {
        String state = getPlayGamesSignInState();
        try {
            JSONObject json = new JSONObject();
            json.put("gmsAvailable", false);
            json.put("signedIn", false);
            json.put("state", state != null ? state : "");
            return json.toString();
        } catch (JSONException exception) {
            return "{}";
        }
    }

    /**
     * A non-empty name always gets an onFail callback carrying the default GoogleServices error.
     * An empty or null name is only logged.
     */
    public static void loadSnapshot(String snapshotName) {
        SnapshotCallback callback = new SnapshotCallback(0);
        if (snapshotName != null && !snapshotName.isEmpty()) {
            GoogleServices service = Sdk.get().googleServices;
            AdError fail = GoogleServices.defaultError();
            ((PluginHost) service.host).post("GoogleServices", "onFail", new DispatchRunnable(callback, fail));
        } else {
            Diagnostics.logError("name must not be empty");
        }
    }

    /**
     * Base64 text that is null, empty or undecodable becomes an empty byte array, and the save
     * task is posted anyway.
     */
    public static void saveSnapshot(String snapshotName, String dataBase64, String description) {
        byte[] data;
        if (dataBase64 != null && !dataBase64.isEmpty()) {
            try {
                // Flag 0 is Base64.DEFAULT. A malformed string makes decode throw
                // IllegalArgumentException, which the catch below handles.
                data = Base64.decode(dataBase64, 0);
            } catch (IllegalArgumentException exception) {
                data = new byte[0];
            }
        } else {
            data = new byte[0];
        }
        // A null description is sent as "". The snapshot name is passed through unchecked.
        String validDescription = description == null ? "" : description;
        runOnUiThread(new EventTask(snapshotName, validDescription, data));
    }

    public static void deleteSnapshot(String snapshotName) {
        runOnUiThread(new EventTask(snapshotName, 3));
    }

    /**
     * Steps are passed unchecked to AchievementTask, together with the id.
     */
    public static void incrementAchievement(String achievementId, int steps) {
        runOnUiThread(new AchievementTask(steps, 9, achievementId));
    }

    public static void unlockAchievement(String achievementId) {
        runOnUiThread(new EventTask(achievementId, 1));
    }

    public static void submitScore(String leaderboardId, long score) {
        runOnUiThread(new EventTask(leaderboardId, score));
    }

    /**
     * An empty or null key is logged and nothing is set.
     */
    public static void setUserProperty(String key, String value) {
        if (key != null && !key.isEmpty()) {
            SdkComponent properties = Sdk.get().userProperties;
            // "true"/"false", plain integers and plain decimals become typed values; anything else stays a string.
            Object typedValue = value;
            // Each rule leaves the labelled block as soon as it decides, so typedValue keeps
            // whatever the last assignment gave it, which is the original string unless changed.
            parse:
            {
                if (value == null) {
                    typedValue = "";
                    break parse;
                }
                if ("true".equals(value)) {
                    typedValue = Boolean.TRUE;
                    break parse;
                }
                if ("false".equals(value)) {
                    typedValue = Boolean.FALSE;
                    break parse;
                }
                if (value.isEmpty()) {
                    break parse;
                }
                // A single leading minus sign is allowed; a lone "-" stays a string.
                int start = value.charAt(0) == '-' ? 1 : 0;
                if (start == value.length()) {
                    break parse;
                }

                boolean integer;
                // A leading zero is an integer only when it is the sole digit. So "0" and "-0"
                // become 0L, while "007" fails here and later stays a string because it has no
                // dot.
                if (value.charAt(start) == '0') {
                    integer = start == value.length() - 1;
                } else {
                    integer = true;
                    for (int index = start; index < value.length(); index++) {
                        char ch = value.charAt(index);
                        if (ch < '0' || ch > '9') {
                            integer = false;
                            break;
                        }
                    }
                }
                if (integer) {
                    try {
                        typedValue = Long.valueOf(value);
                    } catch (NumberFormatException exception) {
                        // out of range for a long: keep the string
                    }
                    break parse;
                }

                // A decimal needs exactly one dot, with at least one digit before it and after it.
                // So ".5", "5." and "1.2.3" stay strings, and "1e5" and "+5" do too.
                int dot = value.indexOf('.', start);
                if (dot <= start || dot >= value.length() - 1) {
                    break parse;
                }
                if (value.indexOf('.', dot + 1) >= 0) {
                    break parse;
                }
                // A zero integer part must be a single digit: "0.5" becomes 0.5, but "00.5" stays
                // a string.
                if (value.charAt(start) == '0') {
                    if (dot != start + 1) {
                        break parse;
                    }
                } else {
                    for (int index = start; index < dot; index++) {
                        char ch = value.charAt(index);
                        if (ch < '0' || ch > '9') {
                            break parse;
                        }
                    }
                }
                for (int index = dot + 1; index < value.length(); index++) {
                    char ch = value.charAt(index);
                    if (ch < '0' || ch > '9') {
                        break parse;
                    }
                }
                // By this point value has only an optional minus sign, digits, one dot and more
                // digits, so Double.valueOf cannot fail here.
                typedValue = Double.valueOf(value);
            }
            // The value comes first and the key second in this call.
            properties.setProperty(typedValue, key);
        } else {
            Diagnostics.logError("user property key must not be empty");
        }
    }

    /**
     * A null default is replaced by "". An empty key logs an error and returns null instead of the
     * default.
     */
    public static String getRemoteConfig(String key, String defaultValue) {
        if (key != null && !key.isEmpty()) {
            return Sdk.get().remoteConfigManager.getString(key, defaultValue != null ? defaultValue : "");
        } else {
            Diagnostics.logError("remote config key must not be empty");
            return null;
        }
    }

    /**
     * Serializes the manager's whole values map. A conversion failure returns "{}" instead of
     * throwing.
     */
    public static String getAllRemoteConfig() {
        Map all = Sdk.get().remoteConfigManager.values;

        try {
            return JsonUtils.toJsonObject(all).toString();
        } catch (JSONException exception) {
            return "{}";
        }
    }

    /**
     * Starts a fetch directly, separate from the once-per-process auto fetch started in onResume.
     */
    public static void fetchRemoteConfig() {
        Sdk.get().remoteConfigManager.fetch(new RemoteConfigRequest(15));
    }

    /**
     * Reports "" instead of null while no token is stored.
     */
    public static String getLastPurchaseToken() {
        String token = lastPurchaseToken;
        return token != null ? token : "";
    }

    /**
     * A URL is returned only when the plugin is a DefaultPayPlugin with server verification on.
     * Every other case gives "".
     */
    public static String getPayServerVerifyUrl() {
        PayPlugin plugin = (PayPlugin) Sdk.get().payManager.plugin;
        String url = null;
        if (plugin != null) {
            if (plugin instanceof DefaultPayPlugin) {
                BillingPlugin pay = (BillingPlugin) plugin;
                if (pay.serverVerifyEnabled) {
                    url = pay.serverVerifyUrl;
                }
            }
        }
        return url != null ? url : "";
    }

    /**
     * Returns the argument if non-empty, else the stored last token. If neither exists, it sends
     * pay.onFail with error code 5 tagged with the operation and returns null, so callers only
     * need to stop on null.
     */
    public static String resolvePurchaseToken(String purchaseToken, String operation) {
        if (purchaseToken != null && !purchaseToken.isEmpty()) {
            return purchaseToken;
        }
        String last = lastPurchaseToken;
        if (last != null && !last.isEmpty()) {
            return lastPurchaseToken;
        }
        // Example: consumePurchase("") with no stored token sends one pay.onFail for "consume",
        // and the consume call is never made.
        AdError error = AdError.of(5, "purchaseToken empty");
        sendEvent("pay.onFail", JsonUtils.errorPayload(operation, error));
        return null;
    }

    /**
     * The extras text is parsed before posting. The show methods differ only in the leading int
     * given to ShowAdTask.
     */
    public static void showInterstitial(String placement, String extrasJson) {
        Map extras = JsonUtils.parseParams(extrasJson);
        runOnUiThread(new ShowAdTask(0, placement, extras));
    }

    public static void showRewarded(String placement, String extrasJson) {
        Map extras = JsonUtils.parseParams(extrasJson);
        runOnUiThread(new ShowAdTask(3, placement, extras));
    }

    public static void showNativeAd(String placement, String extrasJson) {
        Map extras = JsonUtils.parseParams(extrasJson);
        runOnUiThread(new ShowAdTask(2, placement, extras));
    }

    public static void hideNativeAd() {
        runOnUiThread(new SimpleTask(10));
    }

    public static void showNativePatchAd(String placement, String extrasJson) {
        Map extras = JsonUtils.parseParams(extrasJson);
        runOnUiThread(new ShowAdTask(1, placement, extras));
    }

    public static void hideNativePatchAd() {
        runOnUiThread(new SimpleTask(12));
    }

    /**
     * Only "top" in any case, with surrounding spaces trimmed, gives 1. Every other value,
     * including null, gives 2; for example " TOP " gives 1 and "bottom" gives 2.
     */
    public static void showBanner(String position) {
        int gravity = (position != null && "top".equalsIgnoreCase(position.trim())) ? 1 : 2;
        runOnUiThread(new BannerShowTask(gravity));
    }

    public static void hideBanner() {
        runOnUiThread(new SimpleTask(11));
    }

    /**
     * An unknown type id gives false without querying the session.
     */
    public static boolean isAdReady(String typeId) {
        AdType type = JsonUtils.parseAdType(typeId);
        if (type == null) {
            return false;
        }
        return Sdk.get().sessionManager.isReady(type);
    }

    /**
     * Banners always report false. Any other type needs a ready provider and no stored error in
     * the pool checked below. An exception from isReady is reported and counts as not ready.
     */
    public static boolean isCanShow(String typeId) {
        AdType type = JsonUtils.parseAdType(typeId);
        boolean canShow = false;
        if (type != null) {
            AdSessionManager session = Sdk.get().sessionManager;
            if (type != AdType.BANNER) {
                boolean ready;
                if (type == AdType.INTERSTITIAL) {
                    AdProviderPool interstitialPool = session.pools.get(AdType.INTERSTITIAL);
                    AdProviderPool nativePool = session.pools.get(AdType.NATIVE);
                    // Both pools must exist. A missing native pool makes INTERSTITIAL not ready
                    // even when its own pool has a provider.
                    if (interstitialPool != null && nativePool != null) {
                        try {
                            boolean interstitialReady = interstitialPool.isReady();
                            // native ads can stand in for interstitials when the config allows it
                            boolean nativeReady = session.config.nativeFallback && nativePool.isReady();
                            ready = interstitialReady || nativeReady;
                        } catch (Throwable throwable) {
                            String name = AdSessionManager.describe(session.mediation);
                            CompositeAdapter.logPluginFailure("ads", name, "isReady", throwable);
                            ready = false;
                        }
                    } else {
                        ready = false;
                    }
                } else {
                    ready = session.isReady(type);
                }

                if (ready) {
                    EnumMap pools = session.pools;
                    AdError error = null;
                    // INTERSTITIAL and NATIVE are both checked against the INTERSTITIAL pool's
                    // error and REWARDED against its own pool. Other types skip the error check.
                    if (type != AdType.INTERSTITIAL && type != AdType.NATIVE) {
                        if (type == AdType.REWARDED) {
                            AdProviderPool pool = (AdProviderPool) pools.get(AdType.REWARDED);
                            if (pool != null) {
                                error = pool.getError();
                            }
                        }
                    } else {
                        AdProviderPool pool = (AdProviderPool) pools.get(AdType.INTERSTITIAL);
                        if (pool != null) {
                            error = pool.getError();
                        }
                    }
                    if (error == null) {
                        canShow = true;
                    }
                }
                return canShow;
            }
        }
        return false;
    }

    /**
     * The activity and intent are not passed on from here. The fan-out goes to lifecycleHost with
     * the index and name shown.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        Sdk.get().lifecycleHost.dispatch(9, "onNewIntent", new ActivityCallback(0));
    }

    /**
     * Stores the activity as a weak reference, reopens the ad session by clearing tornDown and
     * posting its task, then dispatches onCreate to the lifecycle plugins.
     */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        Sdk manager = Sdk.get();
        PluginHost host = manager.activityHost;
        // A null activity leaves the previously stored reference unchanged.
        if (activity != null) {
            ((AtomicReference) host.activityRef).set(new WeakReference<>(activity));
        }
        AdSessionManager session = manager.sessionManager;
        // tornDown is cleared before the session task is posted, so the task sees the session as
        // live again after an earlier teardown.
        if (session != null) {
            session.tornDown = false;
            session.executor.post(new SessionTask(session, 5));
        }
        manager.lifecycleHost.dispatch(0, "onCreate", new ActivityCallback(4));
    }

    public static void onStart(Activity activity) {
        Sdk.get().lifecycleHost.dispatch(1, "onStart", new ActivityCallback(5));
    }

    /**
     * Stores the activity and dispatches onResume on every call. The work after the resumed flag
     * runs only on the first resume.
     */
    public static void onResume(Activity activity) {
        Sdk manager = Sdk.get();
        PluginHost host = manager.activityHost;
        if (activity != null) {
            ((AtomicReference) host.activityRef).set(new WeakReference<>(activity));
        }
        manager.lifecycleHost.dispatch(2, "onResume", new ActivityCallback(activity, 6));
        // compareAndSet lets exactly one caller pass while the flag stays true, so later resumes
        // return here.
        if (!manager.resumed.compareAndSet(false, true)) {
            return;
        }

        SdkComponent consent = manager.consentComponent;
        // Consent startup has its own once-only flag and runs on the consent executor with the
        // resumed activity.
        if (((AtomicBoolean) consent.started).compareAndSet(false, true)) {
            ((TaskExecutor) consent.executor).execute(new ActivityTask(consent, activity));
        }
        RemoteConfigManager config = manager.remoteConfigManager;
        // Without a remote-config plugin, the failure is logged and the method returns before
        // autoFetchFired is set. Consent has already started by this point.
        if (config.plugin == null) {
            PluginCalls.logAutoFetchStart("none");
            AdLog.error("RemoteConfig",
                    "fetch fail | plugin=none | trigger=autoFetch | elapsed=0ms | category=" + ErrorCategory.label(8)
                    + " | code=3 | msg=no remote config plugin", null);
            AdLog.debug("RemoteConfig", "-------------------- autoFetchAndActivate end ----------------------");
            return;
        }
        // A second auto fetch is logged as skipped; only the first caller runs the fetch task.
        if (!config.autoFetchFired.compareAndSet(false, true)) {
            AdLog.debug("RemoteConfig", "fetch skipped | trigger=autoFetch | reason=auto_already_fired");
            return;
        }
        config.executor.execute(new RemoteConfigFetchTask(config, 12));
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        Sdk.get().lifecycleHost.dispatch(12, "onWindowFocusChanged", new ActivityCallback(3));
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.get().lifecycleHost.dispatch(7, "onActivityResult", new ActivityCallback(10));
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Sdk.get().lifecycleHost.dispatch(8, "onRequestPermissionsResult", new ActivityCallback(11));
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Sdk.get().lifecycleHost.dispatch(11, "onConfigurationChanged", new ActivityCallback(2));
    }

    public static void onSaveInstanceState(Activity activity, Bundle outState) {
        Sdk.get().lifecycleHost.dispatch(10, "onSaveInstanceState", new ActivityCallback(1));
    }

    /**
     * Only onResume and onPause pass the activity into their ActivityCallback; the other hooks
     * dispatch without it.
     */
    public static void onPause(Activity activity) {
        Sdk.get().lifecycleHost.dispatch(3, "onPause", new ActivityCallback(activity, 7));
    }

    public static void onStop(Activity activity) {
        Sdk.get().lifecycleHost.dispatch(4, "onStop", new ActivityCallback(8));
    }

    public static void onRestart(Activity activity) {
        Sdk.get().lifecycleHost.dispatch(6, "onRestart", new ActivityCallback(9));
    }

    /**
     * Unregistration runs in a fixed order: connectivity, then the services listener map, then
     * pay. A missing listener would return early and skip everything after it, including the
     * dispatch and teardown.
     */
    public static void onDestroy(Activity activity) {
        ConnectivityListener connectivity = connectivityListener;
        if (connectivity == null) {
            Diagnostics.logError("listener == null");
            return;
        }

        ConnectivityMonitor monitor = Sdk.get().connectivity;
        if (monitor != null) {
            monitor.listeners.remove(connectivity);
        }
        PlayGamesListener playGames = playGamesListener;
        if (playGames == null) {
            Diagnostics.logError("listener == null");
            return;
        }

        ((ConcurrentHashMap) Sdk.get().googleServices.listeners).remove(playGames);
        PurchaseListener purchase = payListener;
        if (purchase == null) {
            Diagnostics.logError("listener == null");
            return;
        }

        ((CopyOnWriteArrayList) Sdk.get().payManager.listeners).remove(purchase);
        Sdk manager = Sdk.get();
        // A null activity counts as not finishing and is logged with the class name "null".
        boolean finishing = activity != null && activity.isFinishing();
        String className;
        if (activity != null) {
            className = activity.getClass().getName();
        } else {
            className = "null";
        }
        AdLog.debug("SDKManager", "onDestroy activity=" + className + " isFinishing=" + finishing);

        PluginHost host = manager.activityHost;
        Activity current = host.getActivity();
        // The stored reference is cleared only when it is empty or holds this same activity, so a
        // different activity stored by a later onCreate or onResume stays in place.
        if (current == null || current == activity) {
            ((AtomicReference) host.activityRef).set(new WeakReference<>(null));
        }

        manager.lifecycleHost.dispatch(5, "onDestroy", new ActivityDestroyTask(activity));
        // The ad session is torn down only when the activity is finishing and a session exists; a
        // destroy that is not finishing leaves the session live.
        if (!finishing || manager.sessionManager == null) {
            return;
        }

        AdLog.debug("SDKManager", "onDestroy \u2192 onMainActivityTeardown");
        AdSessionManager session = manager.sessionManager;
        session.executor.post(new SessionTask(session, 6));
    }

    /**
     * The raw params JSON is parsed by JsonUtils before the event is sent.
     */
    public static void reportEvent(String name, String paramsJson) {
        Map params = JsonUtils.parseParams(paramsJson);
        EventUtils.sendReportEvent(name, params);
    }

    public static void requestInAppReview() {
        runOnUiThread(new SimpleTask(15));
    }

    /**
     * The ready flag flips once, so listeners run on the first call only and later calls do
     * nothing.
     */
    public static void notifyGameReady() {
        GameReadyState ready = Sdk.get().gameReadyState;
        if (ready != null && ((AtomicBoolean) ready.ready).compareAndSet(false, true)) {
            AdLog.debug("SDK/GameReady", "game_ready");

            // The list's iterator works on a snapshot, so a listener added while this loop runs is
            // not called in this pass.
            Iterator iterator = ((CopyOnWriteArrayList<Runnable>) ready.listeners).iterator();
            while (iterator.hasNext()) {
                Runnable listener = (Runnable) iterator.next();

                try {
                    listener.run();
                } catch (Throwable exception) {
                    AdLog.error("SDK/GameReady", "listener failed", exception);
                }
            }
        }
    }

    /**
     * Returns a JSON object holding a digest of the app's signing certificate and the package
     * name, or null if any step throws.
     */
    public static String getDeviceInfo() {
        Sdk manager = Sdk.get();
        JSONObject info = new JSONObject();
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. Every signature is written under the same
            // key, so with several signatures the last one wins.
            for (Signature signature : manager.context.getPackageManager()
                    .getPackageInfo(manager.context.getPackageName(), 64).signatures) {
                // The digest algorithm name is stored Base64-encoded and decoded here at runtime.
                MessageDigest digest = MessageDigest.getInstance(new String(Base64.decode("U0hBLTE=", 0)));
                digest.update(signature.toByteArray());
                byte[] hash = digest.digest();
                StringBuilder builder = new StringBuilder();
                // Each byte becomes two hex digits, with a padding zero for values below 16, and
                // the digits are joined with colons and upper-cased. For example, the bytes 0x0a
                // and 0xff become "0A:FF".
                for (int i = 0; i < hash.length; i++) {
                    String hex = Integer.toHexString(hash[i] & 0xff);
                    if (hex.length() < 2) {
                        builder.append(0);
                    }
                    builder.append(hex);
                    if (i != hash.length - 1) {
                        builder.append(":");
                    }
                }
                info.put(new String(Base64.decode("Z2FtZVNIQTE=", 0)), builder.toString().toUpperCase());
            }
            info.put(new String(Base64.decode("Z2FtZVBhY2thZ2U=", 0)), manager.context.getPackageName());
        } catch (Exception exception) {
            Failures.report(exception);
            return null;
        }
        AdLog.verbose("SDKManager", "device info ------------------------------------------ " + info);
        return info.toString();
    }

    /**
     * Uses the activity held by activityHost, not currentActivity. It returns "" when no activity
     * is stored or when reading metrics fails.
     */
    public static String getDisplayMetrics() {
        PluginHost host = Sdk.get().activityHost;
        Activity activity;
        if (host != null) {
            activity = host.getActivity();
        } else {
            activity = null;
        }
        if (activity == null) {
            return "";
        }
        try {
            ScreenMetrics metrics = ScreenMetrics.of(activity);
            JSONObject json = new JSONObject();
            json.put("widthPixels", metrics.widthPixels);
            json.put("heightPixels", metrics.heightPixels);
            json.put("density", metrics.density);
            return json.toString();
        } catch (Throwable throwable) {
            AdLog.error("SDKManager", "getDisplayMetrics failed", throwable);
            return "";
        }
    }

    /**
     * The package name is passed through unchecked.
     */
    public static void openPlayStore(String packageName) {
        runOnUiThread(new EventTask(packageName, 6));
    }

    /**
     * With no plugins, the error with code 7, category 3 is delivered straight to the callback.
     * Otherwise the query runs on the preferred tracker, or on the first tracker when no
     * preference is set.
     */
    public static void requestAttributionInfo() {
        AttributionRequestCallback callback = new AttributionRequestCallback();
        AttributionManager attribution = Sdk.get().attributionManager;
        // Start and failure are logged with plugin name "none" and elapsed 0, matching the log
        // format of a real request.
        if (attribution.plugins.isEmpty()) {
            AdError error = new AdError(7, 3, "no attribution plugin registered", null);
            StringUtils.logAutoRequestStart("none");
            StringUtils.logAutoRequestFailure("none", 0L, error);
            attribution.deliver(callback, null, error);
            return;
        }
        AttributionTracker preferred = attribution.preferred;
        (preferred == null ? attribution.trackers.get(0) : preferred)
                .execute(new QueryRunnable(attribution, callback, false, 10));
    }

    /**
     * Params are parsed even when the name is empty. A null result becomes an empty map before
     * use.
     */
    public static void trackAttributionEvent(String eventName, String paramsJson) {
        Map params = JsonUtils.parseParams(paramsJson);
        if (eventName != null && !eventName.isEmpty()) {
            if (params == null) {
                params = Collections.emptyMap();
            }
            AttributionManager attribution = Sdk.get().attributionManager;
            List plugins = attribution.plugins;
            // With no plugins, the event is logged as dropped with reason no_plugin and goes
            // nowhere.
            if (plugins.isEmpty()) {
                CompositeAdapter.logDropped("attribution", "no_plugin", "trackEvent name=".concat(eventName));
                return;
            }
            // The sanitized params are what get logged and dispatched; the raw parsed map is not
            // sent.
            Map sanitized = EventUtils.sanitizeParams(params);
            AdLog.verbose("Attribution",
                    StringBuilders.of("trackEvent name=", eventName, " params=").append(sanitized)
                    .append(" plugins=").append(plugins.size()).toString());
            // dispatchAll sends the event to every plugin through the trackers, reporter and
            // adapter given here.
            AttributionResolver resolver = attribution.resolver;
            PluginCalls.dispatchAll(attribution.plugins, attribution.trackers, new AttributionCallbackAdapter(resolver, 1),
                    attribution.reporter, "attribution", "trackEvent", new Diagnostics(16),
                    new AttributionEventTask(1, eventName, sanitized));
            return;
        }
        Diagnostics.logError("event name must not be empty");
    }

    /**
     * Runs install tracking on every plugin and does nothing, with no log, when none is
     * registered.
     */
    public static void trackInstall() {
        AttributionManager attribution = Sdk.get().attributionManager;
        List plugins = attribution.plugins;
        if (!plugins.isEmpty()) {
            List trackers = attribution.trackers;
            AttributionResolver resolver = attribution.resolver;
            AttributionCallbackAdapter adapter = new AttributionCallbackAdapter(resolver, 1);
            PluginReporter reporter = attribution.reporter;
            ConversionListener listener = new ConversionListener(4);
            // Plugins and trackers are paired by index, so trackers must have an entry for every
            // plugin. All tasks share one adapter and one conversion listener.
            int size = plugins.size();
            for (int i = 0; i < size; i++) {
                Object plugin = plugins.get(i);
                AttributionTracker tracker = (AttributionTracker) trackers.get(i);
                tracker.execute(new TrackInstallTask(adapter, listener, plugin, reporter, "attribution", "tenjin", "trackInstall"));
            }
        }
    }

}
