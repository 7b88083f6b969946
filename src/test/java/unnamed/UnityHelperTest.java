/*
 * Robolectric tests for the static Unity bridge calls, checked through the JSON messages collected
 * in UnityPlayer.messages and through shadow or library-side state such as the vibrator, started
 * activities and Firebase fields. setUp builds the Sdk on the test application, launches an
 * activity, hands it to init and makes the install and attribution executors run tasks inline. It
 * also resets consent status, captured messages and loaded ads before each test. Work posted to
 * the main looper shows up only after idle(), which event() calls before it reads messages. Tests
 * that change shared state (plugins, pools, flags, paid mode) put it back themselves.
 */
package unnamed;

import static org.junit.Assert.*;
import static com.easy.sdk.helper.unity.UnityHelper.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mml.ninjadash.game.R;
import com.tenjin.android.TenjinSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class UnityHelperTest {
    /**
     * The Sdk object whose fields the tests both set up and inspect.
     */
    Sdk sdk;
    Activity activity;

    @Before
    public void setUp() {
        sdk = Sdk.init(RuntimeEnvironment.getApplication());
        sdk.context = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        init(activity);
        // Runnable::run as the executor runs each submitted task on the calling thread, so its
        // messages are already queued when the test reads them.
        sdk.installTracker.executor = Runnable::run;
        sdk.attributionManager.trackers.get(0).executor = Runnable::run;
        // Consent tests change this shared status, so every test starts from UNKNOWN.
        UserMessagingPlatform.info.status = ConsentInformation.UNKNOWN;
        // Starting from an empty list lets event() see only messages sent by the current test.
        UnityPlayer.messages.clear();
        // With no loaded ads, nothing is ready until a load round runs; isCanShowReadsThePools
        // relies on interstitial being unavailable at first.
        sdk.sessionManager.pools.values().forEach(pool -> pool.loaded.clear());
    }

    /**
     * Robolectric's main looper is paused, so tasks posted to it run only when idled here.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The payload of the last event with this name, or null.
    static JSONObject event(String name) throws Exception {
        // Idling first includes messages that were posted to the main thread.
        idle();
        JSONObject found = null;
        for (String m : UnityPlayer.messages) {
            JSONObject o = new JSONObject(m);
            // Later matches overwrite earlier ones, so the last event with that name wins: two
            // consent.onStatus messages give the second one's payload. A message with an empty
            // event name is matched by event("").
            found = o.getString("event").equals(name) ? o.getJSONObject("payload") : found;
        }
        return found;
    }

    @Test
    public void bridgeSendsEventsToTheGameObject() throws Exception {
        setCallbackTarget("Bridge", "");
        assertEquals("Bridge", callbackTarget);
        sendEvent("a.b", "{\"k\":1}");
        // The payload here is a JSON array; the expected message below carries {} instead.
        sendEvent("c", "[1]");
        // Called only to idle the looper; the result is ignored.
        event("");
        assertEquals(List.of("{\"event\":\"a.b\",\"payload\":{\"k\":1}}", "{\"event\":\"c\",\"payload\":{}}"), UnityPlayer.messages);
    }

    @Test
    public void initRegistersListenersOnce() {
        // Calling init a second time with the same activity must still leave exactly one pay
        // listener.
        init(activity);
        assertSame(activity, currentActivity);
        assertEquals(1, ((List) sdk.payManager.listeners).size());
        assertTrue(sdk.connectivity.listeners.contains(connectivityListener));
    }

    @Test
    public void firstResumeStartsConsentAndFetchesRemoteConfig() throws Exception {
        // These once-only flags are cleared so the onResume below behaves as a first resume.
        sdk.resumed.set(false);
        ((AtomicBoolean) sdk.consentComponent.started).set(false);
        sdk.remoteConfigManager.autoFetchFired.set(false);
        sdk.remoteConfigManager.values.clear();
        List<String> calls = new ArrayList<>();
        sdk.lifecycleHost.listeners.add(new ActivityLifecycleListener() {
            public void onResume(Activity a) {
                calls.add("resume");
            }
        });
        onCreate(activity, null);
        onResume(activity);
        assertSame(activity, sdk.activityHost.getActivity());
        assertEquals(List.of("resume"), calls);
        // Cleared before the assertions, so a failing assertion cannot leave the listener
        // registered.
        sdk.lifecycleHost.listeners.clear();
        assertEquals("NOT_REQUIRED", event("consent.onStatus").getString("status"));
        assertEquals("Welcome back", getRemoteConfig("welcome_text", null));
    }

    @Test
    public void onDestroyTearsDownOnlyWhenFinishing() {
        // The activity is not finishing yet, so the session must survive while the pay listener is
        // still removed.
        onDestroy(activity);
        idle();
        assertFalse(sdk.sessionManager.tornDown);
        assertFalse(((List) sdk.payManager.listeners).contains(payListener));
        activity.finish();
        onDestroy(activity);
        idle();
        assertTrue(sdk.sessionManager.tornDown);
        onCreate(activity, null);
    }

    @Test
    public void deviceQueries() throws Exception {
        String pkg = activity.getPackageName();
        // The hex text 0a0bff is the bytes 10, 11, -1 that are hashed on the next line.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[]{new Signature("0a0bff")};
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(new byte[]{10, 11, -1});
        JSONObject info = new JSONObject(getDeviceInfo());
        assertEquals(pkg, info.getString("gamePackage"));
        assertTrue(info.getString("gameSHA1").startsWith(String.format("%02X:%02X:", sha[0], sha[1])));
        // SHA-1 gives 20 bytes, shown as two hex digits each with 19 colons between them: 40 + 19
        // = 59 characters.
        assertEquals(59, info.getString("gameSHA1").length());
        onResume(activity);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels,
                new JSONObject(getDisplayMetrics()).getInt("widthPixels"));
        assertFalse(isGmsAvailable());
    }

    @Test
    public void installReferrerAndGaid() throws Exception {
        requestInstallReferrer();
        assertEquals("utm_source=google-play&utm_medium=organic", event("install.onSuccess").getString("referrer"));
        requestGaid();
        assertTrue(event("gaid.onSuccess").getBoolean("limitAdTracking"));
        InstallReferrerPlugin plugin = sdk.installTracker.referrerPlugin;
        // The plugin is restored before the assertion, so a failure does not leave it null.
        sdk.installTracker.referrerPlugin = null;
        requestInstallReferrer();
        sdk.installTracker.referrerPlugin = plugin;
        assertEquals("no google install plugin", event("install.onFail").getString("message"));
    }

    @Test
    public void userPropertiesAndReportEvent() {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(activity);
        // A key with a null value must not be stored.
        setUserProperties("{\"tier\":\"gold\",\"gone\":null}");
        assertEquals("gold", fa.userProperties.get("tier"));
        assertFalse(fa.userProperties.containsKey("gone"));
        setUserProperties("{\"deep\":{\"a\":1},\"x\":1}");
        assertFalse(fa.userProperties.containsKey("x"));
        // Malformed JSON must raise IllegalArgumentException, not JSONException.
        assertThrows(IllegalArgumentException.class, () -> setUserProperties("{bad"));
        reportEvent("level up", "{\"level\":3}");
        // A whole number in the payload is read back as a long, 3L.
        assertEquals(3L, fa.events.get("level up").getLong("level"));
    }

    @Test
    public void setUserPropertyTypesTheText() {
        List<Object> got = new ArrayList<>();
        AnalyticsProvider probe = (name, value) -> got.add(value);
        sdk.analytics.put("probe", probe);
        // Expected typing: "true" becomes a Boolean, "42" a Long and "-0.5" a Double. "007"
        // (leading zero), "1e5" and 2^63, which overflows long, stay text, and null becomes "".
        for (String v : new String[]{"true", "42", "-0.5", "007", null, "1e5", "9223372036854775808"}) {
            setUserProperty("k", v);
        }
        // An empty key records nothing, so got holds seven values for the seven calls in the loop.
        setUserProperty("", "x");
        sdk.analytics.remove("probe");
        assertEquals(List.of(true, 42L, -0.5, "007", "", "1e5", "9223372036854775808"), got);
    }

    @Test
    public void hapticsAndPatternChecks() {
        // Three timings with one amplitude and loop start 2 are accepted, and the pattern equals
        // the timings.
        playHapticPattern("{\"timings\":[0,100,50],\"amplitudes\":[1],\"loopStartIndex\":2}");
        idle();
        assertArrayEquals(new long[]{0, 100, 50}, new ShadowVibrator().getPattern());
        // Each of these is rejected: a loop start of 1 with only one timing, no timings, and a
        // timing that is not a number.
        for (String bad : new String[]{"{\"timings\":[5],\"loopStartIndex\":1}", "{\"timings\":[]}", "{\"timings\":[\"x\"]}"}) {
            // Reset each round so an earlier vibration is not counted.
            ShadowVibrator.reset();
            playHapticPattern(bad);
            idle();
            assertFalse(new ShadowVibrator().isVibrating());
        }
        vibrateHapticCustom(40, 128);
        idle();
        assertEquals(40, new ShadowVibrator().getMilliseconds());
        ShadowVibrator.reset();
        triggerHapticPreset("nope");
        assertFalse(new ShadowVibrator().isVibrating());
        triggerHapticPreset("heavy");
        // Asserted without idle(), so this preset is expected to start vibrating at once.
        assertTrue(new ShadowVibrator().isVibrating());
        cancelHaptic();
        idle();
        assertTrue(new ShadowVibrator().isCancelled());
    }

    @Test
    public void consentRequestOptionsAndReset() throws Exception {
        requestConsentIfRequired();
        assertTrue(event("consent.onStatus").getBoolean("canRequestAds"));
        assertFalse(isPrivacyOptionsRequired());
        UserMessagingPlatform.info.privacy = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
        assertTrue(isPrivacyOptionsRequired());
        // Reverted so later checks see the requirement as not required again.
        UserMessagingPlatform.info.privacy = ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        resetConsent();
        assertEquals("UNKNOWN", event("consent.onStatus").getString("status"));
        assertEquals(ConsentInformation.UNKNOWN, UserMessagingPlatform.info.status);
    }

    @Test
    public void playGamesAnswersSignedOut() throws Exception {
        assertEquals("{\"gmsAvailable\":false,\"signedIn\":false,\"state\":\"SIGNED_OUT\"}", getPlayGamesSignInInfo());
        unlockAchievement("first_win");
        assertEquals("play games not available", event("pgs.onFail").getString("message"));
        loadSnapshot("slot1");
        // loadSnapshot's failure is the message with an empty event name, carrying code 3.
        assertEquals(3, event("").getInt("code"));
    }

    @Test
    public void assetPacksFail() throws Exception {
        fetchAssetPack("level2");
        JSONObject p = event("pad.onFail");
        assertEquals("level2", p.getString("name"));
        assertEquals("no google pad plugin", p.getJSONObject("error").getString("message"));
        // An unknown pack gives "", while an empty name gives null.
        assertEquals("", getAssetPackPath("level2"));
        assertNull(getAssetPackPath(""));
    }

    @Test
    public void billingUnpaidThenPaid() throws Exception {
        queryProducts("[\"coins_100\",\"vip_month\",\"nope\"]");
        // Three ids are asked for and only two are expected back, so "nope" is dropped.
        assertEquals(2, event("pay.onProducts").getJSONArray("products").length());
        assertEquals(ProductType.SUBSCRIPTION, ((ProductDetails) productDetailsById.get("vip_month")).type);
        purchase("coins_100", "");
        assertEquals("user canceled", event("pay.onFail").getString("message"));
        // Paid mode is switched on for this single purchase only; the earlier purchase with it off
        // is reported as canceled.
        BillingClient.paid = true;
        purchase("coins_100", "acct");
        BillingClient.paid = false;
        assertEquals("token-coins_100", getLastPurchaseToken());
        queryPurchases();
        assertEquals(1, event("pay.onPurchases").getJSONArray("purchases").length());
        // A null token falls back to the last purchase's token.
        consumePurchase(null);
        assertEquals("token-coins_100", event("pay.onConsumed").getString("purchaseToken"));
        assertEquals("", getPayServerVerifyUrl());
    }

    @Test
    public void resolvePurchaseTokenOrder() throws Exception {
        lastPurchaseToken = "last";
        // Order: a non-empty given token wins, an empty one falls back to lastPurchaseToken, and
        // if neither exists the result is null with a pay.onFail naming the operation.
        assertEquals("given", resolvePurchaseToken("given", "consume"));
        assertEquals("last", resolvePurchaseToken("", "consume"));
        lastPurchaseToken = null;
        assertNull(resolvePurchaseToken(null, "acknowledge"));
        assertEquals("acknowledge", event("pay.onFail").getString("operation"));
    }

    @Test
    public void remoteConfigFetch() throws Exception {
        fetchRemoteConfig();
        assertEquals("45", event("rc.onSuccess").getJSONObject("values").getString("ad_interval_s"));
        assertEquals("45", getRemoteConfig("ad_interval_s", "0"));
        // An empty key gives null, not the default.
        assertNull(getRemoteConfig("", "x"));
        assertTrue(getAllRemoteConfig().contains("welcome_text"));
    }

    @Test
    public void bannerShowsAtTheTopAndHides() throws Exception {
        onCreate(activity, null);
        // The padded, upper-case " TOP " must become placement "top" and Gravity.TOP.
        showBanner(" TOP ");
        assertEquals("banner", event("ad.onShown").getString("format"));
        TextView bar = (TextView) sdk.sessionManager.pools.get(AdType.BANNER).defaultSlot.banner.pendingView;
        assertSame(activity.findViewById(android.R.id.content), bar.getParent());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity);
        assertEquals("Ad", bar.getText().toString());
        hideBanner();
        assertEquals("top", event("ad.onClosed").getString("placement"));
        assertNull(bar.getParent());
    }

    @Test
    public void loadRoundFillsThePoolsAndAShowEmptiesItsSlot() throws Exception {
        // Before onCreate nothing has loaded, so the show fails and reports its placement.
        showInterstitial("home", null);
        assertEquals("home", event("ad.onFailed").getString("placement"));
        onCreate(activity, null);
        idle();
        // onCreate starts the load round; after idling, interstitial, native and rewarded must all
        // be ready.
        assertTrue(isAdReady("interstitial") && isAdReady("native") && isAdReady("rewarded"));
        showInterstitial("home", null);
        assertEquals("interstitial", event("ad.onShown").getString("format"));
        assertFalse(isAdReady("interstitial"));
        // The shown slot refills only after LoadScheduler.COOLDOWN_MS of main-looper time has
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LoadScheduler.COOLDOWN_MS));
        assertTrue(isAdReady("interstitial"));
        // The native ad is captured before showing so the card can be checked against it.
        ads_mobile_sdk.bu1 ad = sdk.sessionManager.pools.get(AdType.NATIVE).loaded.get(0).ad.nativeAd;
        showNativeAd("home", null);
        idle();
        View card = sdk.sessionManager.nativeHost.overlayState.adView;
        assertSame(ad, card.getTag());
        assertEquals("Test ad", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        // The card's media background must be the same drawable as the ad's image.
        assertSame(ad.p.image, card.findViewById(R.id.ad_media).getBackground());
        hideNativeAd();
        assertEquals("native", event("ad.onClosed").getString("format"));
    }

    @Test
    public void isCanShowReadsThePools() {
        AdProviderPool inter = sdk.sessionManager.pools.get(AdType.INTERSTITIAL);
        AdProviderPool natives = sdk.sessionManager.pools.get(AdType.NATIVE);
        assertFalse(isCanShow("interstitial"));
        // A load round on the native slot alone must make both interstitial and native showable,
        // but not banner.
        sdk.sessionManager.scheduler.startSlotRound(natives.defaultSlot, "test");
        assertTrue(isCanShow("interstitial"));
        assertTrue(isCanShow("native"));
        assertFalse(isCanShow("banner"));
        // An error on the interstitial pool must also block native.
        inter.error = AdError.of(3, "blocked");
        assertFalse(isCanShow("native"));
        inter.error = null;
        // With the pool map lacking a type, that type reports false; the pool is put back after.
        sdk.sessionManager.pools.remove(AdType.INTERSTITIAL);
        assertFalse(isCanShow("interstitial"));
        sdk.sessionManager.pools.put(AdType.INTERSTITIAL, inter);
    }

    @Test
    public void storeOpensMarketPage() throws Exception {
        openPlayStore("com.example.game");
        assertNotNull(event("store.onSuccess"));
        assertEquals("market://details?id=com.example.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void notifyGameReadyRunsListenersOnce() {
        ((AtomicBoolean) sdk.gameReadyState.ready).set(false);
        List<Runnable> listeners = (List<Runnable>) sdk.gameReadyState.listeners;
        int[] runs = {0};
        // The throwing listener comes first, so the count shows that later listeners still run and
        // that a second notify runs none again.
        listeners.add(() -> { throw new IllegalStateException(); });
        listeners.add(() -> runs[0]++);
        notifyGameReady();
        notifyGameReady();
        listeners.clear();
        assertEquals(1, runs[0]);
    }

    @Test
    public void attribution() throws Exception {
        requestAttributionInfo();
        assertEquals("organic", event("attribution.onSuccess").getJSONObject("info").getString("ad_network"));
        trackAttributionEvent("purchase", "{\"value\":1}");
        assertTrue(TenjinSDK.getInstance(activity, "").events.contains("purchase"));
        trackInstall();
        assertEquals("tenjin", event("attribution.onInstall").getString("plugin"));
        // Removing the first attribution plugin leaves none, so the request must fail; the plugin
        // is added back before the assertion.
        Object tenjin = sdk.attributionManager.plugins.remove(0);
        requestAttributionInfo();
        sdk.attributionManager.plugins.add(tenjin);
        assertEquals("no attribution plugin registered", event("attribution.onFail").getString("message"));
        assertFalse(isPaidInstall());
    }
}
