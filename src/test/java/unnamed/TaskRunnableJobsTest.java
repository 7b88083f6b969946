package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.*;
import android.widget.FrameLayout;

import com.android.billingclient.api.*;
import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.measurement.internal.*;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tenjin.android.TenjinSDK;
import com.unity3d.player.UnityPlayer;

import org.chromium.net.InlineExecutionProhibitedException;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableJobsTest {
    Context app = RuntimeEnvironment.getApplication();
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    List<Object> calls = new ArrayList<>();

    @Before
    public void setUp() {
        UnityHelper.currentActivity = act;
        UnityPlayer.messages.clear();
    }

    static void run(int k, Object t, Object a, Object e) {
        new TaskRunnable(k, t, a, e).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject ev(String name) throws Exception {
        idle();
        JSONObject found = null;
        for (String m : UnityPlayer.messages) {
            JSONObject o = new JSONObject(m);
            found = o.getString("event").equals(name) ? o.getJSONObject("payload") : found;
        }
        return found;
    }

    @Test
    public void placementConfigReapplied() throws Exception {
        AdManager m = new AdManager();
        m.banner = new BannerController(new AdSessionManager());
        PlacementController pc = new PlacementController(app, null);
        m.adsByType.put(AdType.INTERSTITIAL, pc);
        pc.config = new JSONObject("{s:{capacity:1},r:{capacity:1}}");
        pc.started = true;
        pc.listener = calls::add;
        PlacementSlot s = new PlacementSlot("s"), r = new PlacementSlot("r");
        s.capacity = 3;
        for (String k : new String[]{"a", "b", "c"}) {
            s.cache.put(new CacheEntry(k, k.equals("b") ? 1 : 3));
        }
        r.pending = 1;
        r.rewardedState = new RewardedAdState();
        r.rewardedState.status = 1;
        pc.slots.put("s", s);
        pc.slots.put("r", r);
        AdEventListener l = calls::add;
        run(0, m, "rc_ready", l);
        assertEquals(Set.of("b"), s.cache.entries.keySet());
        assertEquals(1, r.cache.size());
        assertEquals(List.of(6), calls);
        assertNotNull(r.rewardedState.pool);
        assertSame(l, pc.listener);
    }

    @Test
    public void failureSentToGame() throws Exception {
        run(1, AdError2.of(3, "no fill"), null, new AdInfo("native", "menu", "admob"));
        assertEquals(3, ev("ad.onFailed").getInt("code"));
    }

    @Test
    public void placementLoadFinished() {
        AdManager m = new AdManager();
        PlacementController pc = new PlacementController(app, null);
        pc.slots.put("p", null);
        m.retryTracker.placement = "p";
        m.pendingPlacements.add("p");
        m.loadingPlacements.names.addAll(List.of("p", "q"));
        m.stateListener = (refresh, loading) -> calls.add(refresh + "/" + loading);
        run(2, m, "p", pc);
        assertNull(m.retryTracker.placement);
        assertTrue(m.pendingPlacements.isEmpty() && pc.slots.isEmpty());
        assertEquals(List.of("false/true"), calls);
    }

    @Test
    public void analyticsEventLoggedSafely() {
        run(3, Map.of("k", 1), "ev", (AnalyticsSink) (n, p) -> calls.add(n + p));
        run(3, null, "ev", (AnalyticsSink) (n, p) -> calls.get(9));
        assertEquals(List.of("ev{k=1}"), calls);
    }

    @Test
    public void mapOrErrorDelivered() {
        ResultCallback cb = new ResultCallback() {
            public void onSuccess(Map m) { calls.add(m); }
            public void onFailure(AdError2 e) { calls.add(e); }
        };
        AdError2 err = AdError2.of(1, "x");
        run(4, err, Map.of(), cb);
        run(4, err, null, cb);
        assertEquals(List.of(Map.of(), err), calls);
    }

    @Test
    public void attributionPolicyApplied() {
        TenjinTracker t = new TenjinTracker(new TenjinSDK());
        new TaskRunnable(t, new RemotePolicy(false, 0.5), "rc").run();
        assertFalse(t.sdk.connected);
        assertTrue(t.policyApplied && t.revenueRatio == 0.5);
        new TaskRunnable(t, new RemotePolicy(true, 1), "rc").run();
        assertTrue(t.sdk.connected);
    }

    @Test
    public void bannerLoadsWithActivityElseApp() {
        BannerController c = new BannerController(new AdSessionManager());
        c.visible = true;
        c.context = app;
        BannerAd b = new BannerAd();
        run(6, c, "t", b);
        assertSame(app, b.context);
        c.activityProvider = () -> act;
        run(6, c, "t", b);
        assertSame(act, b.context);
    }

    @Test
    public void runnableThrowIsLogged() {
        run(7, "op", "area", (Runnable) () -> calls.add(1));
        run(7, "op", "area", (Runnable) () -> calls.get(9));
        assertEquals(List.of(1), calls);
    }

    @Test
    public void reviewFailsWithoutPlayStoreElseFlows() throws Exception {
        run(8, new PlayServicesHelper(app), null, null);
        assertTrue(ev("review.onFail").getString("message").contains("Review Error(-1): PLAY_STORE_NOT_FOUND (https"));
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        run(8, new PlayServicesHelper(app), null, null);
        for (int i = 0; i < 200 && ev("review.onSuccess") == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(ev("review.onSuccess"));
    }

    @Test
    public void playStorePageOpened() throws Exception {
        run(9, new StatusReporter("store"), "com.x", act);
        Intent i = shadowOf(act).getNextStartedActivity();
        assertEquals("com.android.vending", i.getPackage());
        assertEquals("market://details?id=com.x", i.getDataString());
        assertNotNull(ev("store.onSuccess"));
    }

    @Test
    public void purchasesJoinedOnLastAnswer() throws Exception {
        PayResultCallback cb = new PayResultCallback(new PayManager(), new PurchaseListener(2));
        int[] rem = {2};
        List<Purchase> list = List.of(new Purchase("p", "tok"));
        run(10, cb, rem, list);
        assertNull(ev("pay.onPurchases"));
        run(10, cb, rem, list);
        assertEquals(1, ev("pay.onPurchases").getJSONArray("purchases").length());
    }

    @Test
    public void productsSplitByTypeUnknownDropped() throws Exception {
        BillingPlugin bp = new BillingPlugin();
        bp.billingClient = new BillingClient() {
            public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
                calls.add(p.products.get(0).productType + p.products.size());
                super.queryProductDetailsAsync(p, l);
            }
        };
        bp.productKinds.put("a", ProductType.CONSUMABLE);
        bp.productKinds.put("b", ProductType.NON_CONSUMABLE);
        bp.productKinds.put("s", ProductType.SUBSCRIPTION);
        PayResultCallback cb = new PayResultCallback(new PayManager(), new PurchaseListener(0));
        run(11, bp, List.of("a", "s", "zz", "b"), cb);
        assertEquals(List.of("inapp2", "subs1"), calls);
        assertEquals(3, ev("pay.onProducts").getJSONArray("products").length());
        run(11, bp, List.of("zz"), cb);
        assertEquals(2, calls.size());
        assertEquals(0, ev("pay.onProducts").getJSONArray("products").length());
    }

    @Test
    public void inlineExecutionForbidden() {
        TaskRunnable here = new TaskRunnable(Thread.currentThread(), () -> calls.add(1));
        here.run();
        assertTrue(here.target instanceof InlineExecutionProhibitedException);
        new TaskRunnable(new Thread(), () -> calls.add(2)).run();
        assertEquals(List.of(2), calls);
    }

    @Test
    public void overlayNotVisibleReported() {
        NativeAdHost host = new NativeAdHost((e, id, sc, tag, x, err) -> calls.add(e + tag + (err == null ? "" : err.message)));
        NativeOverlayState st = host.overlayState = new NativeOverlayState();
        st.root = new FrameLayout(act);
        act.setContentView(st.root);
        st.callback = new PresentCallback() {
            public void onShown() {}
            public void onFailed(AdError2 e) { calls.add(e.message); }
        };
        new TaskRunnable(13, host, st, st.revealTask = new TaskRunnable(host, "t", 14, st)).run();
        assertTrue(st.checkDeadline > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(List.of("9t", "not_visible", "7tnot_visible"), calls);
        assertNull(host.overlayState);
    }

    @Test
    public void placementWorkDeferredToExecutor() throws Exception {
        PlacementController pc = new PlacementController(app, Executors.newSingleThreadExecutor());
        PlacementSlot s = new PlacementSlot("s");
        s.capacity = 1;
        s.pending = 2;
        pc.slots.put("s", s);
        run(15, pc, null, null);
        pc.executor.shutdown();
        pc.executor.awaitTermination(5, TimeUnit.SECONDS);
        assertEquals(1, s.cache.size());
    }

    @Test
    public void crashReportSentThenThrottled() {
        ReportQueue q = new ReportQueue(6000, 2);
        q.onDemandCounter.droppedCount.set(4);
        TaskCompletionSource src = new TaskCompletionSource();
        SessionReport rep = new SessionReport("s1");
        run(16, q, rep, src);
        assertSame(rep, src.getTask().getResult());
        assertEquals(0, q.onDemandCounter.droppedCount.get());
    }

    @Test
    public void backgroundResultPosted() {
        TaskRunnable t = new TaskRunnable();
        t.target = new Handler(Looper.getMainLooper());
        t.extra = (ResultConsumer) calls::add;
        t.argument = (BackgroundCallable) () -> "v";
        t.run();
        t.argument = (BackgroundCallable) () -> calls.get(9);
        t.run();
        idle();
        assertEquals(Arrays.asList("v", null), calls);
    }

    @Test
    public void serviceConnectionRelayed() {
        ServiceConnector c = new ServiceConnector();
        Binder b = new Binder();
        c.onServiceConnected(new ComponentName("p", "c"), b);
        idle();
        assertSame(b, c.binder);
    }

    @Test
    public void imageDecodedOffMainThread() throws Exception {
        ImageManager im = new ImageManager();
        Uri u = Uri.parse("content://img/1");
        assertThrows(IllegalStateException.class, () -> run(19, im, u, null));
        File f = File.createTempFile("img", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Closing a real descriptor fails under Robolectric on Java 17, so close is only recorded.
        ParcelFileDescriptor fd = new ParcelFileDescriptor(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)) {
            public void close() { calls.add("closed"); }
        };
        Thread th = new Thread(new TaskRunnable(19, im, u, fd));
        th.start();
        while (th.isAlive()) {
            idle();
            th.join(10);
        }
        assertNotNull(im.images.get(u));
        assertEquals(List.of("closed"), calls);
    }

    @Test
    public void lifecycleReplayed() {
        LifecycleHost h = new LifecycleHost();
        h.state = 3;
        h.savedInstanceState = new Bundle();
        Bundle sub = new Bundle();
        h.savedInstanceState.putBundle("k", sub);
        run(20, h, "k", new LifecycleCallback() {
            public void onCreate(Bundle b) { calls.add(b == sub); }
            public void onStart() { calls.add("start"); }
            public void onResume() { calls.add("resume"); }
            public void onStop() { calls.add("stop"); }
        });
        assertEquals(List.of(true, "start", "resume"), calls);
    }

    @Test
    public void hpoaSessionStarted() {
        SessionCallback session = new SessionCallback();
        HpoaClient c = new HpoaClient();
        c.connection.onServiceConnected(null, new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel r, int flags) {
                d.enforceInterface("unnamed.HpoaService");
                calls.add(code + d.readInt() + Bundle.CREATOR.createFromParcel(d).getString("k"));
                return calls.add(d.readStrongBinder() == session);
            }
        });
        Bundle b = new Bundle();
        b.putString("k", "v");
        run(21, session, c, b);
        assertEquals(List.of("2v", true), calls);
    }

    @Test
    public void measurementEventsAndProperties() {
        zzjd j = new zzjd(new zzpg(null) {
            public void Z(zzah p, zzr r) { calls.add("Z"); }
            public void a0(zzah p, zzr r) { calls.add("a0"); }
            public void W(zzpl p, zzr r) { calls.add("W"); }
            public void X(String n, zzr r) { calls.add("X" + n); }
            public void c(zzbh e, String o) { calls.add("c" + e.f + o); }
            public void e(zzbh e, zzr r) { calls.add("e" + e.f); }
        });
        zzr r = new zzr();
        zzah p = new zzah();
        p.h = new zzpl("n", 1);
        run(22, j, p, r);
        p.h = new zzpl("n", null);
        run(22, j, p, r);
        run(25, j, new zzpl("u", 2), r);
        run(25, j, new zzpl("u", null), r);
        Bundle b = new Bundle();
        b.putString("_cis", "referrer API");
        run(23, j, new zzbh("_cmp", new zzbf(b), "app", 1, 2), r);
        new TaskRunnable(j, new zzbh("ev", null, "o", 1, 2), "auto").run();
        assertEquals(List.of("Z", "a0", "W", "Xu", "e_cmpx", "cevauto"), calls);
    }

    static zzaf status(long row, int g, long signal) {
        zzaf s = new zzaf();
        s.f = row;
        s.g = g;
        s.h = signal;
        return s;
    }

    static long row(SQLiteDatabase db, int type) {
        ContentValues v = new ContentValues();
        v.put("app_id", "app");
        v.put("measurement_batch", new byte[1]);
        v.put("upload_uri", "https://d");
        v.put("upload_type", type);
        v.put("creation_timestamp", 5);
        return db.insert("upload_queue", null, v);
    }

    static long col(SQLiteDatabase db, String c, long row) {
        return DatabaseUtils.longForQuery(db, "SELECT " + c + " FROM upload_queue WHERE rowId=" + row, null);
    }

    @Test
    public void batchStatusOneThreeOther() {
        MeasurementStore store = new MeasurementStore(app, new zzic());
        zzpg s = new zzpg(store) {
            public com.google.android.gms.common.util.Clock u() { return () -> 1000L; }
        };
        zzjd j = new zzjd(s);
        zzr r = new zzr();
        r.f = "app";
        SQLiteDatabase db = store.getDatabase();
        long a = row(db, 2), signal = row(db, 4);
        run(26, status(a, 3, 0), j, r);
        assertEquals(61000L, s.E.get("https://d").nextRetryMillis);
        run(26, status(a, 3, 0), j, r);
        run(26, status(a, 5, 0), j, r);
        assertEquals(121000L, s.E.get("https://d").nextRetryMillis);
        assertEquals(3, col(db, "retry_count", a));
        run(26, status(a, 1, signal), j, r);
        assertTrue(s.E.isEmpty());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "upload_queue", "rowId=" + a));
        assertEquals(1, col(db, "upload_type", signal));
        assertTrue(col(db, "creation_timestamp", signal) > 5);
    }

    @Test
    public void statusForwardedAndInstanceIdFetched() {
        zzic host = new zzic();
        zznl n = new zznl(host);
        n.d = new zzgb() {
            public String y(zzr a) { return "iid"; }
            public void f0(zzr a, zzaf s) { calls.add(s); }
        };
        zzaf st = status(7, 1, 0);
        run(99, st, n, new zzr());
        AtomicReference ref = new AtomicReference();
        new TaskRunnable(n, ref, new zzr()).run();
        assertEquals("iid", ref.get());
        assertEquals("iid", host.e.appInstanceId.get());
        host.i = new zzpp() {
            public void v0(String v, zzcs rc) { calls.add(v); }
        };
        host.e.denied.add(zzjk.ANALYTICS_STORAGE);
        run(28, n, new zzr(), null);
        assertEquals(Arrays.asList(st, null), calls);
        assertNull(host.m.g.get());
    }
}
