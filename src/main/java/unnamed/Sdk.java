/*
 * Wires the whole SDK the first time a context is available: billing with the bundled product
 * catalogue, consent, remote config seeded from bundled values with a realtime client, ads,
 * analytics, attribution, install referrer and Play services helpers. start reads settings first,
 * because the catalogue, the remote-config values and the attribution key come from them. Both
 * entry points are synchronized on the class and call start only while context is null, so wiring
 * happens once per process. The plugin registry is dispatched last, after every plugin it holds is
 * built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.easy.sdk.helper.unity.UnityHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tenjin.android.TenjinSDK;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// The SDK's one instance. Its parts that need a context (and the plugins over the outside services) are made by
// init(appContext), or by get() from the first activity UnityHelper has seen; the plugins that need the context
// then get it in the REGISTER phase.
public final class Sdk {
    /**
     * Created lazily by get, and every other field is built with it before any context exists.
     */
    private static Sdk instance;
    public Context context;
    public final AdSessionManager sessionManager = new AdSessionManager();
    public final PayManager payManager = new PayManager();
    public ConnectivityMonitor connectivity;
    public final InstallTracker installTracker = new InstallTracker();
    public final SdkComponent consentComponent = new SdkComponent();
    public final SdkComponent userProperties = new SdkComponent();
    public final PluginHost activityHost = new PluginHost();
    public final GoogleServices googleServices = new GoogleServices(activityHost);
    public final AssetPackPlugin assetPackPlugin = new AssetPackPlugin(activityHost);
    public final RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
    public final AttributionManager attributionManager = new AttributionManager();
    public final LifecycleDispatcher lifecycleHost = new LifecycleDispatcher();
    public final AtomicBoolean resumed = new AtomicBoolean(false);
    public final GameReadyState gameReadyState = new GameReadyState();
    /**
     * Analytics plugins keyed by name; SdkComponent.setProperty fans user properties out over this
     * map.
     */
    public final Map analytics = new ConcurrentHashMap();
    public PlayServicesHelper playServicesHelper;

    public static synchronized Sdk init(Context context) {
        // get may already have started the SDK from a current activity, and the null check below
        // keeps start from running a second time.
        Sdk sdk = get();
        if (sdk.context == null) {
            // The application context is kept instead of the caller's, so a passed-in activity is
            // not held for the life of the process.
            sdk.start(context.getApplicationContext());
        }
        return sdk;
    }

    public static synchronized Sdk get() {
        if (instance == null) {
            instance = new Sdk();
        }
        // UnityHelper's activity is preferred, and the plugin host's activity is used when Unity
        // has none.
        Activity activity = UnityHelper.currentActivity != null ? UnityHelper.currentActivity : instance.activityHost.getActivity();
        // With no context and no activity, get returns an instance with a null context; the parts
        // that need a context stay unset until a later call finds one.
        if (instance.context == null && activity != null) {
            instance.start(activity.getApplicationContext());
        }
        return instance;
    }

    private void start(Context c) {
        // context is set first, so a nested init or get on this thread during start sees it and
        // does not start again.
        context = c;
        // Missing or unreadable settings give an empty object, so every later opt lookup falls
        // back to null or an empty string.
        JSONObject settings = settings();
        connectivity = new ConnectivityMonitor(c);

        DefaultPayPlugin pay = new DefaultPayPlugin();
        pay.billingClient = new BillingClient();
        pay.billingClient.listener = payManager;
        JSONObject products = settings.optJSONObject("products");
        for (Iterator<String> ids = keys(products); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject product = products.optJSONObject(id);
            // Each catalogue entry must be an object whose type names a ProductType constant;
            // otherwise this throws and start stops part way, with context already set.
            pay.productKinds.put(id, ProductType.valueOf(product.optString("type")));
            pay.billingClient.catalogue.put(id, product);
        }
        pay.serverVerifyUrl = settings.optString("serverVerifyUrl");
        // An absent or empty serverVerifyUrl turns server verification off.
        pay.serverVerifyEnabled = !pay.serverVerifyUrl.isEmpty();
        payManager.plugin = pay;

        UmpConsentProvider ump = new UmpConsentProvider();
        consentComponent.provider = ump;

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        JSONObject served = settings.optJSONObject("remoteConfig");
        for (Iterator<String> keys = keys(served); keys.hasNext(); ) {
            String key = keys.next();
            // Bundled values are written into the config's remote map as strings before the
            // manager receives the config.
            config.remote.put(key, served.optString(key));
        }
        remoteConfigManager.plugin = config;
        // The realtime client is built with the wall clock and this context's installations, and
        // dispatched at once.
        new DispatchRunnable(new RealtimeConfigClient(new BackoffStore(), System::currentTimeMillis,
                new FirebaseInstallationsClient(FirebaseInstallations.getInstance(c)), new TaskExecutor()), 13).run();
        AdManager ads = new AdManager();
        // The ad manager reuses the banner of the session manager's default banner slot, so both
        // refer to one banner object.
        ads.banner = sessionManager.pools.get(AdType.BANNER).defaultSlot.banner;
        ads.banner.activityProvider = activityHost;
        sessionManager.scheduler.context = c;
        // Linking ads here lets each completed fetch notify the ad manager.
        remoteConfigManager.ads = ads;

        analytics.put("firebase_analytics", new FirebaseAnalyticsPlugin(FirebaseAnalytics.getInstance(c)));
        TenjinTracker tenjin = new TenjinTracker(TenjinSDK.getInstance(c, settings.optString("tenjinApiKey")));
        attributionManager.plugins.add(tenjin);
        attributionManager.trackers.add(new AttributionTracker());
        // The same tracker object is both plugin and service provider, so both paths share its
        // state.
        attributionManager.service.providers.add(tenjin);
        lifecycleHost.listeners.add(attributionManager);
        installTracker.context = c;
        installTracker.referrerPlugin = new InstallReferrerClient(c);
        playServicesHelper = new PlayServicesHelper(c);

        // The consent provider and the attribution tracker are the registry's two REGISTER-phase
        // plugins, and the initializer runs once both are added.
        PluginRegistry registry = new PluginRegistry();
        registry.register(InitPhase.REGISTER, ump);
        registry.register(InitPhase.REGISTER, tenjin);
        new DispatchRunnable(new PluginInitializer(registry, c), 21).run();
    }

    private static Iterator<String> keys(JSONObject json) {
        // A null object yields the keys of a fresh empty object, so callers can loop without a
        // null check.
        return json == null ? new JSONObject().keys() : json.keys();
    }

    // The program's settings: product catalogue, served remote-config values, plugin keys.
    private static JSONObject settings() {
        try (InputStream in = Sdk.class.getResourceAsStream("/easy_sdk.json")) {
            // The \A delimiter makes the Scanner return the whole stream as one token. A missing
            // resource leaves in null, so the Scanner throws and control lands in the catch.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            AdLog.error("SDK", "no settings", e);
            return new JSONObject();
        }
    }
}
