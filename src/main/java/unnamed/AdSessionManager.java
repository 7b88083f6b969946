/*
 * Runs ad loading and showing for the four AdTypes. The constructor builds a pool per type, with a
 * PlacementGroup for rewarded, adds each default slot to the LoadScheduler and gives the banner
 * slot a BannerController. Each show first makes a RequestContext, then tries its pool; a miss
 * goes through failNoFill and fail, which tell the callback and then report. Reports are logged
 * and forwarded to callbacks.providerListener when one is set. Activity creation starts a load
 * round; teardown releases banners, blocks the native host and empties every pool.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// The pools fill through the scheduler's load rounds; a show takes the ad from its pool.
public final class AdSessionManager implements AdReporter, AdReloader {
    private static final String TAG = "Ads/Session";
    public final EnumMap<AdType, AdProviderPool> pools = new EnumMap<>(AdType.class);
    public final List<AdSlot> slots = new ArrayList<>();
    public final LoadScheduler scheduler = new LoadScheduler(slots);
    public final SessionCallbacks callbacks = new SessionCallbacks();
    public final Handler executor = new Handler(Looper.getMainLooper());
    public final AdDispatcher dispatcher = new AdDispatcher(executor);
    public final AdSessionConfig config = new AdSessionConfig();
    /**
     * The same object as config, so a change through either name shows in both.
     */
    public final AdSessionConfig settings = config;
    public final NativeAdHost nativeHost = new NativeAdHost(this);
    public Object mediation = "admob";
    public boolean tornDown;
    public long lastShowAt;
    /**
     * One counter serves all types, so request ids stay unique within this manager.
     */
    private int requests;

    public AdSessionManager() {
        for (AdType type : AdType.values()) {
            // Rewarded needs a PlacementGroup, because showRewarded casts its pool to one.
            AdProviderPool pool = type == AdType.REWARDED ? new PlacementGroup() : new AdProviderPool(type);
            pools.put(type, pool);
            slots.add(pool.defaultSlot);
        }
        // Only the banner slot gets a controller, and showBanner relies on it.
        pools.get(AdType.BANNER).defaultSlot.banner = new BannerController(this);
    }

    public RequestContext request(AdType type, String placement, Map extras) {
        // E.g. the third request overall, an interstitial at "home", gets "interstitial:home:3".
        return new RequestContext(this, type, type.label + ":" + placement + ":" + ++requests, placement, extras);
    }

    public void showInterstitial(String placement, Map extras, Activity activity) {
        RequestContext r = request(AdType.INTERSTITIAL, placement, extras);
        AdProviderPool pool = pools.get(AdType.INTERSTITIAL);
        String id = pool.readyAdId(pool.defaultSlot);
        // The order is a ready interstitial first, then a native ad if the fallback is on and
        // native is ready, else no-fill.
        if (id != null) {
            show(AdType.INTERSTITIAL, this, r, pool, r, "showInterstitial", r.instanceId, id, extras, false, false);
        } else if (config.nativeFallback && isReady(AdType.NATIVE)) {
            // showNative makes its own native request, so the fallback reports under a new native
            // id.
            showNative(placement, extras, activity);
        } else {
            failNoFill("showInterstitial", AdType.INTERSTITIAL, r.instanceId, r, r, AdType.INTERSTITIAL, extras);
        }
    }

    public void showRewarded(String placement, Map extras, Activity activity) {
        RequestContext r = request(AdType.REWARDED, placement, extras);
        // Runs directly on the calling thread, not through the dispatcher.
        new PresentTask(this, r.instanceId, extras, (PlacementGroup) pools.get(AdType.REWARDED), r, r,
                pools.get(AdType.INTERSTITIAL), pools.get(AdType.NATIVE)).run();
    }

    public void showNative(String placement, Map extras, Activity activity) {
        presentNative(placement, extras, activity, 0);
    }

    public void showNativePatch(String placement, Map extras, Activity activity) {
        presentNative(placement, extras, activity, 1);
    }

    private void presentNative(String placement, Map extras, Activity activity, int mode) {
        RequestContext r = request(AdType.NATIVE, placement, extras);
        AdProviderPool pool = pools.get(AdType.NATIVE);
        // Taking the ad before display removes it, so it cannot be shown twice; with nothing ready
        // the id is null, take finds nothing and no-fill follows.
        BidCandidate ad = take(pool, pool.readyAdId(pool.defaultSlot));
        if (ad == null) {
            failNoFill(mode == 0 ? "showNative" : "showNativePatch", AdType.NATIVE, r.instanceId, r, r, AdType.NATIVE, extras);
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A patch layer is added only when the resolver reports none, so repeated patch shows do
        // not stack layers.
        if (mode == 1 && content != null && nativeHost.slotResolver.resolve(activity).layer == null) {
            content.addView(new PatchLayer(activity));
        }
        // Mode 0 presents as "overlay" and mode 1 as "patch".
        new PresentTask(nativeHost, activity, r, r.instanceId, placement, mode == 0 ? "overlay" : "patch", extras,
                ad.ad.nativeAd, mode).run();
    }

    public void hideNative() {
        new HostClickListener(nativeHost, 2).onClick(null);
    }

    public void hideNativePatch() {
        NativeAdHost.setBlocked(nativeHost, true);
    }

    public void showBanner(int gravity, Activity activity) {
        BannerController banner = pools.get(AdType.BANNER).defaultSlot.banner;
        banner.context = activity;
        // Gravity 1 means top; any other value means bottom.
        banner.placement = gravity == 1 ? "top" : "bottom";
        banner.visible = true;
        // The settings update on every call, but a load starts only when none is running.
        if (!banner.isLoading()) {
            banner.load();
        }
    }

    public void onMainActivityCreated() {
        tornDown = false;
        AdLog.info(TAG, "start mediation=" + describe(mediation));
        reload("activity_created");
    }

    @Override
    public void reload(String reason) {
        scheduler.startRound(reason);
    }

    // A slot that a show leaves empty gets its cooldown round.
    public BidCandidate take(AdProviderPool pool, String id) {
        BidCandidate ad = pool.take(id);
        // Only the take that empties the pool schedules a cooldown; e.g. with two ads the second
        // take does, and a failed take never does.
        if (ad != null && !pool.isReady()) {
            scheduler.scheduleCooldown(pool.defaultSlot);
        }
        return ad;
    }

    public void onMainActivityTeardown() {
        tornDown = true;
        for (AdSlot slot : slots) {
            if (slot.banner != null) {
                BannerController.release(slot.banner);
            }
        }
        // Teardown releases every banner, flags the native host as loading and blocked, then drops
        // all loaded ads, so isReady is false for each type.
        NativeAdHost.setLoading(nativeHost, true);
        NativeAdHost.setBlocked(nativeHost, true);
        for (AdProviderPool pool : pools.values()) {
            pool.loaded.clear();
        }
    }

    public boolean isReady(AdType type) {
        AdProviderPool pool = pools.get(type);
        return pool != null && pool.isReady();
    }

    public static String describe(Object mediation) {
        return String.valueOf(mediation);
    }

    public void markShowRequested(AdType type, String instanceId, Map extras) {
        AdLog.info(TAG, "show requested " + type.label + " id=" + instanceId);
    }

    public void recordWinner(AdType type, String instanceId, BidCandidate winner, List candidates, Map extras, Integer bucket) {
        AdLog.info(TAG, "winner " + type.label + " id=" + instanceId + " ad=" + winner.id + " of="
                + (candidates == null ? 0 : candidates.size()) + " bucket=" + bucket);
    }

    public void failNoFill(String op, AdType type, String instanceId, RequestCallback callback, RequestContext context, AdType failed, Map extras) {
        // Reported as event 7 with category 4 and code 2, e.g. "showInterstitial no_fill
        // interstitial".
        fail(callback, 7, instanceId, context, extras, new AdError(4, 2, op + " no_fill " + failed.label, null));
    }

    public void fail(RequestCallback callback, int event, String instanceId, RequestContext context, Map extras, AdError error) {
        // The callback hears first, then the report goes out with the context's placement and type
        // label.
        AdCallbacks.fail(callback, error);
        report(event, instanceId, context.placement, context.type.label, extras, error);
    }

    public static boolean isThrottled(AdSessionManager manager, String op, String instanceId, long lastShowAt) {
        // True when the last show was under one second ago; e.g. a show 500 ms ago is throttled
        // and one 1500 ms ago is not.
        return System.currentTimeMillis() - lastShowAt < 1000L;
    }

    public static boolean shouldRefresh(AdSessionManager manager, List a, List b, List c) {
        return ZeroEstimates.hasZeroEstimates(a, b, c);
    }

    public static String sourceLabel(AdSessionManager manager, BidCandidate candidate) {
        // E.g. a native candidate from admob reads "native/admob".
        return candidate.format.label + "/" + candidate.provider;
    }

    public static int rankOf(AdSessionManager manager, BidCandidate candidate) {
        return candidate.slotIndex;
    }

    public static int retryCount(AdSessionManager manager) {
        return manager.settings.compareMode;
    }

    public static void show(AdType type, AdSessionManager manager, RequestContext context, AdProviderPool pool, RequestCallback callback,
                            String op, String instanceId, String adKey, Map extras, boolean crossFormat, boolean unused) {
        // The ad is taken before anything else, so one already gone ends in a no-fill naming the
        // pool's type.
        if (manager.take(pool, adKey) == null) {
            manager.failNoFill(op, type, instanceId, callback, context, pool.type, extras);
            return;
        }
        // crossFormat only appears in the log, and onShown runs only when a callback exists.
        AdLog.info(TAG, op + " shows " + adKey + " crossFormat=" + crossFormat);
        if (callback != null) {
            callback.onShown();
        }
    }

    public static void dispatchEvent(AdSessionManager manager, AdEvent event) {
        manager.report(event.type, event.instanceId, event.placement, event.format, event.extras, null);
    }

    @Override
    public void report(int event, String instanceId, String scene, String tag, Map extras, AdError error) {
        AdLog.info(TAG, "event " + event + " id=" + instanceId + " scene=" + scene + " tag=" + tag + " error=" + error);
        // Logging happens on every report, while forwarding needs a provider listener.
        if (callbacks.providerListener != null) {
            callbacks.providerListener.report(event, instanceId, scene, tag, extras, error);
        }
    }
}
