/*
 * Runs TaskRunnable through its jobs under Robolectric: with the four-argument constructor the
 * first number picks the job, and target, argument and extra carry its inputs. Other constructors
 * cover a thread check, Tenjin policy, measurement events, instance IDs and a handler post. Each
 * test wires up small collaborators, runs the task, and checks the effects in the got list, in
 * object fields, in a database or in UnityPlayer.messages. Work posted to the main looper shows up
 * only after idle or msgs runs it. Each test instance sets a fresh activity as Unity's current one
 * and clears earlier messages.
 */
package unnamed;

import java.util.concurrent.Callable;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    Activity act = Robolectric.buildActivity(Activity.class).setup().get();
    Context app = act.getApplication();
    List<Object> got = new ArrayList<>();

    {
        UnityHelper.currentActivity = act;
        UnityPlayer.messages.clear();
    }

    static void run(int kind, Object target, Object argument, Object extra) {
        new TaskRunnable(kind, target, argument, extra).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so messages posted to the main looper are included.
     */
    static String msgs() {
        idle();
        return UnityPlayer.messages.toString();
    }

    @Test
    public void placementConfig() throws Exception {
        AdManager m = new AdManager();
        m.banner = new BannerController(new AdSessionManager());
        PlacementController pc = new PlacementController(app, null);
        m.adsByType.put(AdType.NATIVE, pc);
        // The config limits slot s to capacity 1 while the slot itself allows 3.
        pc.config = new JSONObject("{s:{capacity:1}}");
        pc.started = true;
        pc.listener = got::add;
        PlacementSlot s = new PlacementSlot("s");
        s.capacity = 3;
        for (String k : new String[]{"a", "b", "c"}) {
            s.cache.put(new CacheEntry(k, k.equals("b") ? 1 : 3));
        }
        pc.slots.put("s", s);
        // rc_ready applies the config: the cache shrinks to one entry, keeping b, the entry built
        // with 1 rather than 3, and the listener receives 6.
        run(0, m, "rc_ready", null);
        assertEquals(Set.of("b"), s.cache.entries.keySet());
        assertEquals(List.of(6), got);
    }

    @Test
    public void adFailureEvent() {
        run(1, AdError.of(3, "no fill"), null, new AdInfo("native", "menu", "admob"));
        assertTrue(msgs().matches(".*ad.onFailed.*placement.:.menu.*code.:3.*"));
    }

    @Test
    public void loadFinished() {
        AdManager m = new AdManager();
        PlacementController pc = new PlacementController(app, null);
        m.retryTracker.placement = "p";
        m.pendingPlacements.add("p");
        m.loadingPlacements.names.addAll(List.of("p", "q"));
        m.stateListener = (a, b) -> got.add(a + "/" + b);
        // Finishing p clears the retry placement and the pending set, and the state listener gets
        // false and true.
        run(2, m, "p", pc);
        assertNull(m.retryTracker.placement);
        assertTrue(m.pendingPlacements.isEmpty());
        assertEquals(List.of("false/true"), got);
    }

    @Test
    public void mapOrError() {
        ResultCallback cb = new RemoteConfigRequest(15);
        // With a null target the map is reported as rc.onSuccess; an AdError target is reported as
        // rc.onFail.
        run(4, null, Map.of("k", 1), cb);
        run(4, AdError.of(1, "x"), null, cb);
        assertTrue(msgs().matches(".*rc.onSuccess.*k.:1.*rc.onFail.*message.:.x.*"));
    }

    @Test
    public void tenjinPolicy() {
        TenjinTracker t = new TenjinTracker(new TenjinSDK());
        // This constructor applies the policy right away: the SDK connects and the 0.5 revenue
        // ratio is stored.
        new TaskRunnable(t, new RemotePolicy(true, 0.5), "rc").run();
        assertTrue(t.sdk.connected && t.policyApplied && t.revenueRatio == 0.5);
    }

    @Test
    public void bannerLoad() {
        BannerController c = new BannerController(new AdSessionManager());
        c.visible = true;
        c.context = app;
        BannerAd b = new BannerAd(c);
        // With no activity provider the banner gets the controller's context; once a provider is
        // set its activity is used instead.
        run(6, c, "t", b);
        assertSame(app, b.context);
        c.activityProvider = () -> act;
        run(6, c, "t", b);
        assertSame(act, b.context);
    }

    @Test
    public void throwsLogged() {
        // Kinds 3 and 7 catch what the callback throws: the calls reading got.get(9) fail, the
        // test carries on, and just the successful calls leave entries.
        run(3, Map.of("k", 1), "ev", (AnalyticsSink) (n, p) -> got.add(n + p));
        run(3, null, "ev", (AnalyticsSink) (n, p) -> got.get(9));
        run(7, "op", "area", (Runnable) () -> got.add(1));
        run(7, "op", "area", (Runnable) () -> got.get(9));
        assertEquals(List.of("ev{k=1}", 1), got);
    }

    @Test
    public void reviewAndStorePage() {
        run(8, new PlayServicesHelper(app), null, null);
        // The review request fails here with code -1 and PLAY_STORE_NOT_FOUND.
        assertTrue(msgs().matches(".*review.onFail.*Error\\(-1\\): PLAY_STORE_NOT_FOUND \\(https.*"));
        run(9, new StatusReporter("store"), "com.x", act);
        Intent i = shadowOf(act).getNextStartedActivity();
        // The store page opens in the com.android.vending package with a market details URI for
        // the given package name.
        assertEquals("com.android.vending market://details?id=com.x", i.getPackage() + " " + i.getData());
        assertTrue(msgs().contains("store.onSuccess"));
    }

    @Test
    public void purchasesJoin() {
        PayResultCallback cb = new PayResultCallback(new PayManager(), new PurchaseListener(2));
        int[] left = {2};
        List list = List.of(new Purchase("p", "tok"));
        // left is a shared countdown: the first call posts nothing, and the second posts the
        // purchase list.
        run(10, cb, left, list);
        assertEquals("[]", msgs());
        run(10, cb, left, list);
        assertTrue(msgs().contains("pay.onPurchases\",\"payload\":{\"purchases\":[{\"productId\":\"p\""));
    }

    @Test
    public void productsSplit() {
        BillingPlugin bp = new BillingPlugin();
        bp.billingClient = new BillingClient() {
            public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) {
                got.add(p.products.get(0).productType + p.products.size());
                super.queryProductDetailsAsync(p, l);
            }
        };
        for (String id : new String[]{"a", "s"}) bp.billingClient.catalogue.put(id, new JSONObject(Map.of("currency", "USD")));
        bp.productKinds.put("a", ProductType.CONSUMABLE);
        bp.productKinds.put("s", ProductType.SUBSCRIPTION);
        PayResultCallback cb = new PayResultCallback(new PayManager(), new PurchaseListener(0));
        // Ids are split by product kind into one inapp query and one subs query of one product
        // each, and the unknown zz is left out.
        run(11, bp, List.of("a", "s", "zz"), cb);
        assertTrue(msgs().matches(".*products.:\\[\\{.productId.:.a.*.productId.:.s.*"));
        // With only an unknown id no query is made, yet an empty product list is still posted.
        run(11, bp, List.of("zz"), cb);
        assertTrue(msgs().contains("\"products\":[]"));
        assertEquals(List.of("inapp1", "subs1"), got);
    }

    @Test
    public void inlineForbidden() {
        // Running on the thread given to the constructor is refused: the runnable is skipped and
        // the exception is stored in target.
        TaskRunnable here = new TaskRunnable(Thread.currentThread(), () -> got.add(1));
        here.run();
        assertTrue(here.target instanceof InlineExecutionProhibitedException);
        // Any other thread, even one never started, lets the runnable run inline.
        new TaskRunnable(new Thread(), () -> got.add(2)).run();
        assertEquals(List.of(2), got);
    }

    @Test
    public void overlayNotVisible() {
        NativeAdHost host = new NativeAdHost((e, id, sc, tag, x, err) -> got.add(e + tag + (err == null ? "" : err.message)));
        NativeOverlayState st = host.overlayState = new NativeOverlayState();
        act.setContentView(st.root = new FrameLayout(act));
        // Task 13 gets task 14 as its reveal step; after two seconds of looper time the listener
        // sees event 9, then event 7 with not_visible, and the overlay state is cleared.
        new TaskRunnable(13, host, st, st.revealTask = new TaskRunnable(host, "t", 14, st)).run();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(List.of("9t", "7tnot_visible"), got);
        assertNull(host.overlayState);
    }

    @Test
    public void deferredFill() throws Exception {
        PlacementController pc = new PlacementController(app, Executors.newSingleThreadExecutor());
        PlacementSlot s = new PlacementSlot("s");
        s.capacity = 1;
        s.pending = 2;
        pc.slots.put("s", s);
        run(15, pc, null, null);
        // The executor has a single thread, so once an empty task submitted later has run, the
        // fill task has finished.
        pc.executor.submit(() -> {}).get();
        // Two pending items meet capacity 1, and one entry is cached.
        assertEquals(1, s.cache.size());
    }

    @Test
    public void crashReport() {
        ReportQueue q = new ReportQueue(6000, 2);
        q.onDemandCounter.droppedCount.set(4);
        TaskCompletionSource src = new TaskCompletionSource();
        run(16, q, new SessionReport("s1"), src);
        // The task completes with the report that was sent, and the dropped counter of 4 is reset
        // to 0.
        assertSame(q.sent.get(0), src.getTask().getResult());
        assertEquals(0, q.onDemandCounter.droppedCount.get());
    }

    @Test
    public void backgroundPost() {
        TaskRunnable t = new TaskRunnable();
        t.target = new Handler(Looper.getMainLooper());
        t.extra = (ResultConsumer) got::add;
        t.argument = (Callable<Object>) () -> "v";
        t.run();
        // A throwing callable still delivers null to the consumer rather than propagating the
        // error.
        t.argument = (Callable<Object>) () -> got.get(9);
        t.run();
        idle();
        // Both results arrive in order once the main looper runs.
        assertEquals(Arrays.asList("v", null), got);
    }

    @Test
    public void serviceRelay() {
        ServiceConnector c = new ServiceConnector();
        Binder b = new Binder();
        c.onServiceConnected(new ComponentName("p", "c"), b);
        idle();
        // The binder is stored through the main looper, hence the idle before checking.
        assertSame(b, c.binder);
    }

    @Test
    public void imageDecode() throws Exception {
        ImageManager im = new ImageManager();
        File f = File.createTempFile("img", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // A real close fails under Robolectric on Java 17.
        ParcelFileDescriptor fd = new ParcelFileDescriptor(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY)) {
            public void close() { got.add(0); }
        };
        Thread th = new Thread(new TaskRunnable(19, im, Uri.EMPTY, fd));
        th.start();
        // Idles the main looper between short joins so anything the worker posts there can run
        // while it is still alive.
        while (th.isAlive()) {
            idle();
            th.join(10);
        }
        assertNotNull(im.images.get(Uri.EMPTY));
        // The descriptor is closed exactly once.
        assertEquals(List.of(0), got);
    }

    @Test
    public void lifecycleReplay() {
        LifecycleHost h = new LifecycleHost();
        h.state = 2;
        h.savedInstanceState = new Bundle();
        h.savedInstanceState.putBundle("k", Bundle.EMPTY);
        // With state 2, adding the callback replays onCreate with the bundle saved under k and
        // then onStart.
        run(20, h, "k", new LifecycleCallback() {
            public void onCreate(Bundle b) { got.add(b == Bundle.EMPTY); }
            public void onStart() { got.add(2); }
        });
        assertEquals(List.of(true, 2), got);
    }

    @Test
    public void hpoaSession() {
        SessionCallback sc = new SessionCallback();
        HpoaClient c = new HpoaClient();
        c.connection.onServiceConnected(null, new Binder() {
            protected boolean onTransact(int code, Parcel d, Parcel r, int flags) {
                d.enforceInterface("unnamed.HpoaService");
                // The transaction code and the first int sum to 2, followed by the bundle and the
                // session callback as a binder.
                got.add(code + d.readInt() + Bundle.CREATOR.createFromParcel(d).getString("k"));
                return got.add(d.readStrongBinder() == sc);
            }
        });
        Bundle b = new Bundle();
        b.putString("k", "v");
        run(21, sc, c, b);
        assertEquals(List.of("2v", true), got);
    }

    @Test
    public void measurementOps() {
        zzjd j = new zzjd(new zzpg(null) {
            public void Z(zzah p, zzr r) { got.add("Z"); }
            public void X(String n, zzr r) { got.add("X" + n); }
            public void c(zzbh e, String o) { got.add("c" + e.f + o); }
            public void e(zzbh e, zzr r) { got.add("e" + e.f); }
        });
        zzr r = new zzr();
        zzah p = new zzah();
        p.h = new zzpl("n", 1);
        run(22, j, p, r);
        run(25, j, new zzpl("u", null), r);
        Bundle b = new Bundle();
        b.putString("_cis", "referrer API");
        // A _cmp event whose _cis is referrer API is passed on under the name _cmpx.
        run(23, j, new zzbh("_cmp", new zzbf(b), "app", 1, 2), r);
        // This constructor passes event ev with origin auto to the c override.
        new TaskRunnable(j, new zzbh("ev", null, "o", 1, 2), "auto").run();
        assertEquals(List.of("Z", "Xu", "e_cmpx", "cevauto"), got);
    }

    @Test
    public void batchStatus() {
        MeasurementStore store = new MeasurementStore(app, new zzic());
        zzpg s = new zzpg(store) {
            public com.google.android.gms.common.util.Clock u() { return () -> 1000L; }
        };
        zzr r = new zzr();
        r.f = "app";
        SQLiteDatabase db = store.getDatabase();
        for (int type : new int[]{2, 4}) {
            // Two queued rows for app with upload types 2 and 4.
            db.execSQL("INSERT INTO upload_queue VALUES (null, 'app', x'00', 'd', null, ?, 0, 5, 0, 0)", new Object[]{type});
        }
        zzaf st = new zzaf();
        st.f = 1;
        for (int g : new int[]{3, 3, 5}) {
            st.g = g;
            run(26, st, new zzjd(s), r);
            // With the clock at 1000, two status 3 runs set the next retry to 1000 + 60000 and
            // then 1000 + 120000, and status 5 leaves it as it was.
            got.add(s.E.get("d").nextRetryMillis);
        }
        assertEquals(List.of(61000L, 121000L, 121000L), got);
        // The first row read has retry_count 3 after the three runs.
        assertEquals("3", DatabaseUtils.stringForQuery(db, "SELECT retry_count FROM upload_queue", null));
        st.g = 1;
        st.h = 2;
        // Status 1 with h set to 2 empties E, and the first row read then has rowid 2, upload type
        // 1 and a creation timestamp above 5.
        run(26, st, new zzjd(s), r);
        assertTrue(s.E.isEmpty());
        assertEquals("211", DatabaseUtils.stringForQuery(db,
                "SELECT rowId || upload_type || (creation_timestamp > 5) FROM upload_queue", null));
    }

    @Test
    public void statusAndInstanceId() {
        zzic host = new zzic();
        zznl n = new zznl(host);
        n.d = new zzgb() {
            public String y(zzr a) { return "iid"; }
            public void f0(zzr a, zzaf s) { got.add(s); }
        };
        zzaf st = new zzaf();
        // Kind 99 hands st to the f0 override.
        run(99, st, n, null);
        AtomicReference ref = new AtomicReference();
        // This constructor stores the y result for a fresh zzr in ref.
        new TaskRunnable(n, ref, new zzr()).run();
        assertEquals("iid", ref.get());
        host.i = new zzpp() {
            public void v0(String v, zzcs rc) { got.add(v); }
        };
        host.e.denied.add(zzjk.ANALYTICS_STORAGE);
        // With analytics storage denied, kind 28 calls v0 with a null value.
        run(28, n, new zzr(), null);
        assertEquals(Arrays.asList(st, null), got);
    }
}
