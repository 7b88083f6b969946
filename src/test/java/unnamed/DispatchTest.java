/*
 * Robolectric tests that build SDK task objects, run them through DispatchRunnable or SwitchTask
 * with an integer kind, and then check fields, logs, preferences, files and database contents. run
 * executes a task on the test thread. Work the task posts to the main looper happens only when
 * idle drains the looper, so tests call idle before checking such effects. logged searches every
 * message kept under a tag for a substring, and messages pile up within a test until
 * ShadowLog.clear. plugin builds a named Plugin whose registration runs the given body.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.webkit.WebViewCompat;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.gms.tasks.*;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.*;

@RunWith(RobolectricTestRunner.class)
public class DispatchTest {
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * The task runs directly on the calling thread, so effects that skip loopers and executors are
     * visible when it returns.
     */
    static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A substring match over every message under the tag, so surrounding text and message order do
     * not matter.
     */
    static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(i -> i.msg.contains(part));
    }

    static void runSwitchTask(Object target, int kind) {
        new SwitchTask(target, kind).run();
    }

    static Plugin plugin(String name, Runnable body) {
        return new Plugin() {
            public void onRegister(Context c) { body.run(); }
            public String name() { return name; }
        };
    }

    @Test
    public void hideBannersAndNotifyRule() {
        var cb = new SessionCallback();
        cb.manager = new AdSessionManager();
        BannerController b = cb.manager.pools.get(AdType.BANNER).defaultSlot.banner;
        b.placement = "top";
        b.shown = true;
        // Kind 0 hides the shown banner. The hide event shows up in the log only after the looper
        // runs.
        run(cb, 0);
        idle();
        assertTrue(logged("Ads/Session", "event 6 id=banner:top"));
        // Cleared so the negative check below cannot match the event logged above.
        ShadowLog.clear();
        b.loading = true;
        // Kind 7 on a loading banner clears its loading flag and must not emit event 6.
        run(b, 7);
        assertFalse(b.loading);
        assertFalse(logged("Ads/Session", "event 6"));
    }

    @Test
    public void loadRoundsAndConsentReload() {
        var m = new AdSessionManager();
        var s = m.scheduler;
        AdProviderPool pool = m.pools.get(AdType.NATIVE);
        // Without a context the scheduler only logs a backoff round.
        run(s, 9);
        idle();
        assertTrue(logged("Ads/Load", "round backoff no context, backoff"));
        s.context = app;
        // Once it has the application context, a round loads the default native slot once.
        run(s, 9);
        idle();
        assertTrue(logged("Ads/Load", "round backoff slot=native"));
        assertEquals(1, pool.loaded.size());
        // Kind 10 on that slot logs a cooldown round and loads a second time.
        run(new SlotTask(s, pool.defaultSlot), 10);
        assertTrue(logged("Ads/Load", "round_cooldown slot=native"));
        assertEquals(2, pool.loaded.size());
        String[] reason = {null};
        run(new ConsentListener(r -> reason[0] = r), 11);
        assertEquals("consent_changed", reason[0]);
    }

    @Test
    public void syntheticCloseAfterGrace() {
        var g = new CloseGuard(Sdk.get(), AdKind.INTERSTITIAL, "admob", "interstitial:lobby:1");
        g.graceTask = "pending";
        // Kind 19 clears the pending grace task. Without surfaceGone the guard stays open.
        run(new GraceTask(g, g.instanceId), 19);
        assertNull(g.graceTask);
        assertFalse(g.closed.get());
        g.surfaceGone = true;
        // With surfaceGone set, the same run closes the ad and logs event 6 with the instance id,
        // scene and tag.
        run(new GraceTask(g, g.instanceId), 19);
        assertTrue(logged("Ads/Session", "event 6 id=interstitial:lobby:1 scene=lobby tag=interstitial"));
    }

    @Test
    public void interstitialShowTimeAndNativeDestroy() {
        Sdk.init(app);
        long t0 = System.currentTimeMillis();
        // Kind 22 stores the show time in milliseconds. It is at least t0 because it is taken
        // after t0 was read.
        run(new InterstitialShowTracker("s"), 22);
        assertTrue(Sdk.get().context.getSharedPreferences("easy_sdk_user", 0).getLong("inter_last_show_wall_ms", 0) >= t0);
        // Kind -1 is only checked not to throw.
        run(new InterstitialAdapter("s"), -1);
        var ad = new ads_mobile_sdk.bu1();
        ad.listener = "l";
        run(ad, 28);
        assertNull(ad.listener);
    }

    @Test
    public void unityBridgeAndUserProperty() {
        var box = new ValueBox();
        ValueBox[] got = {null};
        // Kind 1 passes the ValueBox to the bridge lambda, so got[0] becomes box and later writes
        // through got[0] land in box.
        run(new BridgeCallback(new ArgPair((UnityBridge) v -> got[0] = v, box)), 1);
        new DispatchRunnable(v -> { }, box).run();
        assertTrue(UnityHelper.initialized);
        UnityHelper.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // After the looper runs, the message sent out carries the 7 given as AdError's first
        // argument as its category.
        new DispatchRunnable(new SnapshotCallback(0), new AdError(7, 3, "m", null)).run();
        idle();
        assertTrue(UnityPlayer.messages.toString().contains("{\"event\":\"\",\"payload\":{\"category\":7"));
        var pending = new AtomicInteger(2);
        // Both runs share one pending counter that starts at 2. The first run writes "level"
        // joined with 5 into box.
        run(new UserPropertyTask(pending, (k, v) -> got[0].value = k + v, "fa", "level", 5L), 3);
        assertEquals("level5", box.value);
        // This setter throws, yet pending still falls to 0, so a failed write lowers the count as
        // well.
        run(new UserPropertyTask(pending, (k, v) -> { throw new IllegalStateException(); }, "fa", "x", 1), 3);
        assertEquals(0, pending.get());
    }

    @Test
    public void attributionCoalescesAndThrows() {
        var pool = new ScheduledThreadPoolExecutor(1);
        var s = new AttributionService(pool);
        List<AttributionCallback> calls = new ArrayList<>();
        s.providers.add(new AttributionProvider() {
            public void requestAttributionInfo(AttributionCallback c) { calls.add(c); }
        });
        run(new AttributionRequestTask(s), 5);
        // A second request while the first is still outstanding does not call the provider again.
        run(new AttributionRequestTask(s), 5);
        assertEquals(1, calls.size());
        // The only item queued in the one-thread pool is the timeout that the first request
        // scheduled.
        ScheduledFuture timeout = (ScheduledFuture) pool.getQueue().peek();
        // Compared as doubles with a 1 second tolerance, since getDelay keeps counting down after
        // scheduling.
        assertEquals(35, timeout.getDelay(TimeUnit.SECONDS), 1);
        // Delivering a result cancels the pending timeout.
        calls.get(0).onResult("info", null);
        assertTrue(timeout.isCancelled());
        s.providers.set(0, new AttributionProvider() {
            public void requestAttributionInfo(AttributionCallback c) { throw new IllegalStateException(); }
        });
        // Resetting requestState to 0 allows a new request. A provider that throws turns into this
        // error message instead of propagating.
        s.requestState = 0;
        run(new AttributionRequestTask(s), 5);
        assertEquals("requestAttributionInfo threw", s.error.message);
        // shutdownNow stops the pool's worker thread so it does not outlive the test.
        pool.shutdownNow();
    }

    @Test
    public void registerPhaseSlowAndFailingPlugins() {
        var r = new PluginRegistry();
        r.register(InitPhase.REGISTER, plugin("fast", () -> { }));
        r.register(InitPhase.REGISTER, plugin("slow", () -> {
            // Busy-waits for 60 ms of wall-clock time inside registration, which the initializer
            // is expected to note as slow.
            long end = System.currentTimeMillis() + 60;
            while (System.currentTimeMillis() < end) { }
        }));
        r.register(InitPhase.REGISTER, plugin("bad", () -> { throw new IllegalStateException(); }));
        var init = new PluginInitializer(r, app);
        run(init, 21);
        // The notes keep registration order: fast gets no text, slow and bad get "slow" and
        // "threw", and only bad is listed as failed.
        assertEquals("{fast=, slow=slow, bad=threw}", init.notes.toString());
        assertEquals(Collections.singletonList("bad"), init.failed);
    }

    @Test
    public void realtimeStreamOpensAndBacksOff() {
        var store = new BackoffStore();
        long[] now = {1000};
        Task[] token = {Tasks.forException(new Exception())};
        var ids = new InstallationsClient() {
            public Task requestId() { return Tasks.forResult("id"); }
            public Task requestToken() { return token[0]; }
        };
        // The clock lambda reads now[0] so the test moves time by hand. Runnable::run makes the
        // task callbacks run inline before run returns.
        var c = new RealtimeConfigClient(store, () -> now[0], ids, Runnable::run);
        // A failed token at time 1000 sets the backoff end to 61000, which is 60000 ms later.
        run(c, 13);
        assertEquals(61000, store.metadata.backoffEndTime.getTime());
        token[0] = Tasks.forResult("tok");
        // A good token still opens nothing while the time is 1000, before the backoff end.
        run(c, 13);
        assertFalse(c.requestInProgress);
        now[0] = 61000;
        // At exactly 61000 the backoff is over and a request starts.
        run(c, 13);
        assertTrue(c.requestInProgress);
    }

    @Test
    public void connectionAndMediaRelease() {
        var m = new ConnectionManager();
        m.pendingRequest = "req";
        run(m, 23);
        assertEquals("req", m.openRequest);
        var d = new EventDispatcher();
        d.listeners.addAll(Arrays.asList("t", "s"));
        var h = new TrackHolder("t", d, "cb");
        var g = new TrackSourceGroup(h);
        int[] released = {0};
        g.resourceBox.value = (TrackResource) () -> released[0]++;
        // Kind 25 on the track group and kind 26 on the stream group each release their resource
        // once. Each also removes its holder's listener, "t" or "s", from the shared dispatcher.
        run(g, 25);
        var sg = new StreamSourceGroup(new StreamHolder("s", d, null));
        sg.resourceRef.resource = (StreamResource) () -> released[0]++;
        run(sg, 26);
        assertEquals(2, released[0]);
        assertTrue(d.listeners.isEmpty());
    }

    @Test
    public void uiLibraryRunnables() {
        var v = new AndroidComposeView(app);
        v.e0 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 0, 0, 0);
        run(v, 4);
        assertEquals(7, v.sentAction);
        var list = new HoverListView(app);
        var a = new ListAutoScroller(list);
        a.animating = a.needsReset = true;
        // Kind 6 stops the auto-scroll animation.
        run(a, 6);
        assertFalse(a.animating);
        var sheet = new BottomSheetBehavior();
        sheet.o = 2;
        run(new SheetCallback(sheet), 12);
        assertEquals(0, sheet.o);
        int[] n = {0};
        var dialog = new androidx.fragment.app.i();
        dialog.mOnDismissListener = x -> n[0]++;
        run(dialog, 14);
        list.resolveHoverTask = () -> { };
        // Kind 15 clears the pending hover task.
        run(list, 15);
        assertNull(list.resolveHoverTask);
        var fade = new androidx.recyclerview.widget.c();
        fade.A = 2;
        fade.z.setCurrentFraction(1f);
        run(fade, 16);
        assertEquals(3, fade.A);
        var ops = new androidx.fragment.app.h();
        ops.b.add(() -> n[0]++);
        run(ops, 17);
        assertEquals(2, n[0]);
        var live = new androidx.lifecycle.b();
        live.f = "p";
        run(live, 24);
        assertEquals("p", live.value);
        // FeatureGate built with a null second argument throws NullPointerException on kind 27.
        assertThrows(NullPointerException.class, () -> run(new FeatureGate(true, null), 27));
    }

    @Test
    public void dispatchTaskRetryAndPositionEvents() {
        int[] at = {0};
        // The coordinator records -1 when its flag is set and the index otherwise. Built with 4,
        // the task reports 5 with the flag clear, and execute returns null.
        assertNull(new DispatchTask(new DeliveryCoordinator((t, i, f) -> at[0] = f ? -1 : i), new DeliveryTarget(), 4).execute());
        assertEquals(5, at[0]);
        List<Object> calls = new ArrayList<>();
        // Kind 0 calls both listener overloads: the one-argument form with reason 3, and the
        // three-argument form, which the test records negated.
        new DispatchTask(null, 3, null, 0).invoke(new PlayerListener() {
            public void onPositionDiscontinuity(int r) { calls.add(r); }
            public void onPositionDiscontinuity(PlaybackPosition a, PlaybackPosition b, int r) { calls.add(-r); }
        });
        new DispatchTask(null, 7, null, 1).invoke((PositionListener) (a, b, i) -> calls.add(i));
        assertEquals(Arrays.asList(3, -3, 7), calls);
    }

    @Test
    public void switchTaskKinds() throws Exception {
        var h = new HapticHelper();
        h.context = app;
        Vibrator vib = h.getVibrator();
        vib.vibrate(1000);
        // Kind 0 cancels the vibration started just above.
        runSwitchTask(h, 0);
        assertTrue(shadowOf(vib).isCancelled());
        var store = new MetadataStore(app.getFilesDir());
        var keys = new SerializableKeys(new MetadataOwner(store, "s1"), false);
        keys.keysRef.getReference().entries.put("level", "3");
        // The mark is set to true so that kind 1 writes the keys out. The file then holds them as
        // one JSON object.
        keys.keysRef.set(keys.keysRef.getReference(), true);
        runSwitchTask(keys, 1);
        File f = store.keysFile("s1", false);
        assertEquals("{\"level\":\"3\"}", new String(Files.readAllBytes(f.toPath())));
        Object[] got = {null};
        runSwitchTask((WebViewCompat.WebViewStartUpCallback) r -> got[0] = r, 3);
        assertTrue(got[0] instanceof StartUpResultStub);
        var client = new QueueClient(new TaskQueue(Runnable::run));
        // The queue runs inline, so kind 4 has recorded operation 27 by the time run returns.
        runSwitchTask(client, 4);
        assertEquals(Collections.singletonList(27), client.performed);
        var w = new ads_mobile_sdk.ew1();
        w.b = new NativeAdView(app);
        runSwitchTask(w, 27);
        runSwitchTask(w, 27);
        assertEquals(1, w.b.getChildCount());
    }

    @Test
    public void deferredSdkCalls() throws Exception {
        // Each comma-separated entry is a kind, a space and a class name. The replace calls expand
        // a one-letter prefix after the space into a full package name.
        String names = "2 com.inmobi.media.W2,5 A.x.a,8 L.sdk.b,9 M.component.info.provider.subprovider.b,"
                + "14 com.vungle.ads.internal.omsdk.c,17 M.component.common.network.retry.c,21 sg.bigo.ads.h1.d,25 L.e1,-1 A.o.f";
        for (String s : names.split(",")) {
            String[] p = s.replace(" A.", " com.adsurge.adn.").replace(" M.", " com.mbridge.msdk.config.")
                    .replace(" L.", " com.applovin.impl.").split(" ");
            // Class.newInstance needs a public no-argument constructor. Every listed class must
            // also expose a public int field named calls.
            Object t = Class.forName(p[1]).newInstance();
            runSwitchTask(t, Integer.parseInt(p[0]));
            // The entry is used as the failure message, so a failing assertion names its kind and
            // class.
            assertEquals(s, 1, t.getClass().getField("calls").getInt(t));
        }
        var file = new File("session");
        runSwitchTask(file, 12);
        assertSame(file, com.vungle.ads.internal.session.b.last);
        runSwitchTask(new ads_mobile_sdk.bp3(null, null), 13);
        var ub = new com.inmobi.media.ub();
        // Actions -1, 0 and 1 run in that order.
        for (int action = -1; action < 2; action++) {
            new UbActionTask(ub, action).run();
        }
        assertEquals("acb", ub.called);
    }

    @Test
    public void scopeLauncherDropsNullAndLaunches() {
        List<Runnable> queue = new ArrayList<>();
        // ExecutorsKt.from turns queue::add into a dispatcher, so a launched coroutine is only
        // queued and the queue size counts launches.
        var launcher = new ScopeLauncher(new ads_mobile_sdk.rf0(CoroutineScopeKt.CoroutineScope(ExecutorsKt.from(queue::add))));
        launcher.onResult(null);
        assertTrue(queue.isEmpty());
        launcher.onResult(new EventRecord());
        assertEquals(1, queue.size());
    }

    @Test
    public void eventDbUpgradesFromVersion1() {
        var config = new EventConfig();
        config.tables.put("a", new EventTable(() -> "ev"));
        // The prefix plus the process suffix matches the "old" name given to LoggerSettings below,
        // so the helper opens this version-1 file.
        File path = app.getDatabasePath("events_old_" + CommonUtils.processSuffix());
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE ev (value TEXT)");
        var row = new ContentValues();
        row.put("value", "x");
        old.insert("ev", null, row);
        old.setVersion(1);
        old.close();
        var helper = new EventDbHelper(app, config, new LoggerSettings("old", true));
        // The upgrade adds cypher_type, and the old row reads 0 there, which gives "x0". The
        // version becomes 2.
        assertEquals("x0", DatabaseUtils.stringForQuery(helper.getReadableDatabase(), "SELECT value || cypher_type FROM ev", null));
        assertEquals(2, helper.getWritableDatabase().getVersion());
        // Row id 1 shows this helper's table started empty, so it opened a different file from the
        // upgraded one, which already held a row.
        assertEquals(1, new EventDbHelper(app, config, new LoggerSettings(null, false)).getWritableDatabase().insert("ev", null, row));
    }
}
