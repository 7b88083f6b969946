/*
 * Robolectric tests that build SuspendedTaskRunner objects, imported as Task, invoke them with a
 * coroutine scope or null, and check the results, fields, logs and shared static state a run
 * leaves behind. Most Task constructions end in an integer that picks the branch to run, so a test
 * pins down the branch it names. The helper t runs a test body in runBlocking, err turns a thrown
 * failure into a value, and lastLog reads the newest ShadowLog message for a tag. The later tests
 * drive FlowCollectWrapper, ListCollectLambda and TakeWhileCollector directly, and call
 * AlphaAnimSuspend through a raw continuation.
 */
package unnamed

import ads_mobile_sdk.*
import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.view.*
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdSpec
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloadManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import com.sun.net.httpserver.HttpServer
import java.io.*
import java.lang.ref.WeakReference
import java.net.*
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Supplier
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.runBlocking
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import unnamed.LifecycleStage.*
import unnamed.SuspendedTaskRunner as Task

@RunWith(RobolectricTestRunner::class)
class CoroutineTasksTest {
    /**
     * runBlocking holds the JUnit thread until the block and all its children finish. Its Job is
     * the one recomposerRun expects the engine to record as its runner.
     */
    private fun t(block: suspend CoroutineScope.() -> Unit) = runBlocking(block = block)
    /**
     * Returns null when the block completes and otherwise the Throwable itself, Errors such as
     * AssertionError included, so a test can assert on its type, message or identity.
     */
    private suspend fun err(block: suspend () -> Any?) = runCatching { block() }.exceptionOrNull()
    /**
     * last() throws NoSuchElementException when nothing was logged under the tag, which fails the
     * test rather than returning null.
     */
    private fun lastLog(tag: String) = ShadowLog.getLogsForTag(tag).last().msg
    private val ctx get() = RuntimeEnvironment.getApplication()

    @Test fun lifecycleCollect() = t {
        // The task is invoked with the channelFlow's producer scope, and CollectTarget sends every
        // value it gets into that scope, so toList returns exactly what passed the lifecycle
        // check.
        suspend fun run(now: LifecycleStage, at: LifecycleStage) = channelFlow<Any?> {
            Task(LifecycleSource { now }, at, CollectTarget { s, v -> s.send(v) }, flowOf(1, 2), 0)(this)
        }.toList()
        assertEquals(listOf(1, 2), run(RESUMED, STARTED))
        // A current stage below the required one passes nothing on. The two empty results are
        // joined so one assertion covers both CREATED and DESTROYED.
        assertEquals(listOf<Any>(), run(CREATED, STARTED) + run(DESTROYED, STARTED))
        // INITIALIZED as the required stage is rejected with IllegalArgumentException instead of
        // giving an empty list.
        assertTrue(err { run(DESTROYED, INITIALIZED) } is IllegalArgumentException)
    }

    @Test fun decode() = t {
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        var told: Any? = null
        // A 400x200 PNG decoded for a 100x50 target should come back 100 wide, and the listener
        // must receive the same Bitmap object that the task returns.
        val b = Task(ImageSource(png), ImageRequest(null), TargetSize(100, 50), DecodeListener { told = it }, null, 1)(null) as Bitmap
        assertEquals(100, b.width)
        assertSame(b, told)
    }

    @Test fun recomposerRun() = t {
        val e = RecomposeEngine()
        var invalidated = 0
        e.knownCompositions.add(TrackedComposition { invalidated++ })
        var during: Any? = null
        // The loop body captures engine state while the runner is active. After the task returns,
        // the engine must be Inactive and gone from runningEngines, no apply observers may be
        // left, and the tracked composition must have been invalidated once.
        Task(e, RecomposeLoop { _, _ ->
            val running = RecomposeEngine.runningEngines.value as LinkedPersistentSet
            during = listOf(e.stateFlow.value, e.runnerJob, running.entries.containsKey(e.engineInfo))
        }, object : FrameSource {}, 2)(this)
        // The task was invoked with this runBlocking scope, so coroutineContext[Job] is the job
        // the engine must record as its runner.
        assertEquals(listOf(EngineState.Idle, coroutineContext[Job], true), during)
        assertEquals(1, invalidated)
        assertEquals(EngineState.Inactive, e.stateFlow.value)
        assertTrue((RecomposeEngine.runningEngines.value as LinkedPersistentSet).isEmpty())
        assertTrue(SnapshotRegistry.applyObservers.isEmpty())
    }

    @Test fun recomposerChecks() = t {
        val e = RecomposeEngine()
        val run = suspend { Task(null, e, RecomposeLoop { _, _ -> }, object : FrameSource {}, 2)(this) }
        e.runnerJob = Job()
        assertEquals("Recomposer already running", err(run)?.message)
        e.stateFlow.value = EngineState.ShuttingDown
        // runnerJob is still set here, so getting the shutdown message shows that the ShuttingDown
        // check comes before the already-running check.
        assertEquals("Recomposer shut down", err(run)?.message)
        e.closeCause = RuntimeException("closed")
        // All three conditions are now set, and the stored closeCause itself is thrown, so it is
        // checked first of the three.
        assertSame(e.closeCause, err(run))
    }

    @Test fun pressPass() = t {
        val tracker = PressTracker().apply { isPressed = true; isCancelled = true }
        // Capacity 3 lets all three sends finish with no receiver. On the single runBlocking
        // thread, a suspended send would never resume, because the task that reads the channel has
        // not started yet.
        val input = Channel<Any?>(3)
        for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            input.send(MotionEvent.obtain(0, 0, a, 3f, 4f, 0))
        }
        val calls = mutableListOf<Any>()
        // InputHandler is handed a function and calls it with the channel. The tap and release
        // handlers append to one list, so their order is checked too: the tap at x 3f, then a
        // release with false.
        Task(tracker, InputHandler { it(input) }, TapHandler { x, _ -> calls += x }, ReleaseHandler { calls += it }, 3)(this)
        assertEquals(listOf(3f, false), calls)
        assertFalse(tracker.isPressed || tracker.isCancelled)
    }

    @Test fun dropPending() = t {
        val reg = RequestRegistry()
        reg.pending[RequestKey("a")] = "v"
        // A fresh RequestKey equal to the stored one finds the entry. The task returns its value
        // and removes it, leaving the mutex unlocked.
        assertEquals("v", Task(reg, RequestKey("a"), 4)(null))
        assertTrue(reg.pending.isEmpty() && !reg.mutex.isLocked)
    }

    @Test fun cronetOrder() = t {
        fun provider(n: String, on: Boolean = true) = object : CronetProvider(ctx) {
            override fun getName() = n
            override fun isEnabled() = on
        }
        val event = SdkComponents.Event()
        // The telemetry event is replaced with one the test holds, so cronetProviderName can be
        // read after each pick.
        SdkComponents.getInstance().telemetry = SdkComponents.Telemetry().apply { this.event = event }
        CronetProvider.installed += listOf(provider("App"), provider("Google-Play-Services-Cronet-Provider"),
            provider("Fallback-Cronet-Provider"), provider("Off", false))
        suspend fun pick(flag: String?): String? {
            // The flags lambda ignores its three arguments and answers every lookup with the given
            // flag.
            val loader = CronetEngineLoader(ctx).apply { flags = CronetEngineLoader.Flags { _, _, _ -> flag } }
            val ref = AtomicReference<Any?>()
            Task(loader, ref, null, 5)(null)
            assertTrue(ref.get() is CronetEngine)
            return event.cronetProviderName
        }
        assertEquals("App", pick("App"))
        // An empty flag at the default SDK level reports the HttpEngine native provider, which is
        // not one of the installed providers.
        assertEquals("HttpEngine-Native-Provider", pick(""))
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        // With SDK_INT 33 and no flag, the provider at index 1 wins over App even though App was
        // installed first. Once that provider is removed, App is chosen.
        assertEquals("Google-Play-Services-Cronet-Provider", pick(null))
        CronetProvider.installed.removeAt(1)
        assertEquals("App", pick(null))
        CronetProvider.installed.clear()
        assertEquals("No native Cronet provider found.", err { pick(null) }?.message)
    }

    @Test fun removeSignal() = t {
        val store = SignalStore()
        store.entries["k"] = 1
        // Replay 1 keeps the emitted KeyEvent in replayCache with no collector attached, so the
        // test can read it after the task returns.
        val sink = MutableSharedFlow<Any?>(1)
        store.dependencies.provider = Supplier { sink }
        Task(store, "k", 6)(null)
        assertEquals("k", (sink.replayCache[0] as ads_mobile_sdk.KeyEvent).key)
        assertTrue(store.entries.isEmpty())
    }

    @Test fun lockedDb() = t {
        val h = PingDatabaseHelper(ctx)
        Task(h) { it.execSQL("CREATE TABLE t(x)"); it.execSQL("INSERT INTO t VALUES(1)") }(null)
        h.readableDatabase.rawQuery("SELECT x FROM t", null).use { assertEquals(1, it.count) }
        Task(h) { throw IllegalStateException("boom") }(null)
        // An IllegalStateException from the block is caught and logged under "Ads" with its
        // message appended, not rethrown.
        assertEquals("Error interacting with offline buffered ping database: boom", lastLog("Ads"))
        // An AssertionError is rethrown. In every case the helper's mutex ends unlocked.
        assertTrue(err { Task(h) { throw AssertionError("x") }(null) } is AssertionError)
        assertFalse(h.mutex.isLocked)
    }

    @Test fun report() = t {
        var sent: Any? = null
        val sender = object : ReportSender() {
            override fun send(adContext: Any?, a: String?, b: String?, c: String?) { sent = listOf(adContext, a, b, c) }
        }
        // The session's adContext goes first, then the three strings in order, with the null
        // fourth argument passed through as null.
        Task(sender, AdSession().apply { adContext = "ctx" }, "a", "b", null, 8)(null)
        assertEquals(listOf("ctx", "a", "b", null), sent)
    }

    @Test fun overlay() = t {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        var shown: Any? = null
        val p = object : OverlayPresenter() {
            override fun present(v: ViewGroup?, c: OverlayConfig?, a: Activity?, w: Window?, x: Any?, s: Any?) {
                shown = listOf(a, w, x, s)
            }
        }.apply { adContext = "ctx"; session = "s" }
        Task(p, null, null, act, act.window, 9)(null)
        assertEquals(listOf(act, act.window, "ctx", "s"), shown)
    }

    @Test fun onAdLoaded() = t {
        val ad = LoadedAd()
        var got: Any? = null
        // This form takes no trailing kind. The listener gets the same ad object, and the call is
        // logged with the function and listener names.
        Task("L", AdLoadListener { a, _, _ -> got = a }, ad, null, null)(null)
        assertSame(ad, got)
        assertEquals("Invoking function [onAdLoaded] on listener [L]", lastLog("Ads"))
    }

    @Test fun ticks() = t {
        // With a null flow the task keeps emitting, so take(3) ends collection after three ticks.
        // Each tick carries 7 from the first IntervalConfig, not 5.
        val ticks = callbackFlow<Any?> { Task(IntervalConfig(7), null, IntervalConfig(5))(this) }.take(3).toList()
        assertEquals(listOf(7, 7, 7), ticks.map { (it as TickSignal).value })
        // With a flow of two values only one tick arrives.
        val once = channelFlow<Any?> { Task(IntervalConfig(7), flowOf(1, 2), IntervalConfig(5))(this) }.toList()
        assertEquals(listOf(7), once.map { (it as TickSignal).value })
    }

    @Test fun download() = t {
        val src = File.createTempFile("src", null).apply { writeText("media") }
        val dst = File.createTempFile("dst", null)
        val m = MediaDownloadManager()
        val url = "${src.toURI()}"
        m.activeDownloads[url] = 1
        m.pendingRequests[url] = 1
        Task(m, url, dst, null, null, 12)(null)
        assertEquals("media", dst.readText())
        assertTrue(m.activeDownloads.isEmpty() && m.pendingRequests.isEmpty())
    }

    @Test fun vast() = t {
        val act = Robolectric.buildActivity(VastActivity::class.java).setup().get()
        VastActivity.activityRef = WeakReference(act)
        VastActivity.sessionState = 1
        val job = Task(VastRenderer(), VastAdSpec(), AdMarkup(""), act, "x", 13)(this) as Job
        assertTrue(job.isCompleted && act.isFinishing)
        // The Elvis chain yields the first non-null of the three static fields, so null here means
        // all three were cleared.
        assertNull(VastActivity.adRenderer ?: VastActivity.displayOptions ?: VastActivity.sessionState)
    }

    @Test fun post() = t {
        var code = 0
        var got = listOf<Any?>()
        // Port 0 asks the system for a free port, which is read back from server.address when the
        // URL is built.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            got = listOf(ex.requestMethod, ex.requestHeaders.getFirst("Content-Encoding"), ex.requestBody.readBytes().size)
            // Length -1 sends the status with no response body.
            ex.sendResponseHeaders(code, -1)
            ex.close()
        }
        server.start()
        try {
            val url = "http://${server.address.hostString}:${server.address.port}/p"
            var built: RequestBuilder? = null
            // The options set GET and a 1 ms timeout, yet the request arrives as POST and the
            // builder ends at 5000 ms. So the task overrides both after applying the options.
            val opts = RequestOptions { it.setMethod(HttpVerb.GET); it.timeoutMillis = 1; built = it }
            suspend fun post(status: Int, enc: String?, body: ByteArray?): Any? {
                code = status
                return Task(HttpEngineClient(), url, enc, body, opts, 14)(null)
            }
            assertEquals(true, post(200, "gzip", byteArrayOf(1, 2)))
            assertEquals(listOf("POST", "gzip", 2), got)
            assertEquals(5000L, built!!.timeoutMillis)
            // Status 299 still counts as success. A blank encoding sends no Content-Encoding
            // header, and a null body arrives as zero bytes.
            assertEquals(true, post(299, " ", null))
            assertEquals(listOf("POST", null, 0), got)
            // Status 300 is a failure: it returns false and logs the status with the URL.
            assertEquals(false, post(300, null, null))
            assertEquals("Response status: 300 for url: $url", lastLog("HttpClient"))
        } finally {
            server.stop(0)
        }
    }

    @Test fun flowByKind() = t {
        val up = flowOf<Any>(1, 2, 3)
        // Kinds 0 and 2 pass every value on, while kind 3 stops after the first.
        assertEquals(listOf(1, 2, 3), FlowCollectWrapper(up, 0).toList())
        assertEquals(listOf(1, 2, 3), FlowCollectWrapper(up, 2).toList())
        assertEquals(listOf(1), FlowCollectWrapper(up, 3).toList())
    }

    @Test fun listCollect() = t {
        val seen = mutableListOf<Any>()
        ListCollectLambda(0, FlowSource(flowOf(1, 2, 3)), KeyFilter { seen += it; true })(this)
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test fun consumeObserve() = t {
        val seen = mutableListOf<Any>()
        val filter = KeyFilter { seen += it; it == 2 }
        val src = FlowSource(flowOf(1, 2, 3))
        // Kind 2 stops at the first value the filter accepts, 2, so 3 is never seen. The
        // two-argument form then sees all three values, even though it accepts 2.
        ListCollectLambda(2, src, filter)(this)
        assertEquals(listOf(1, 2), seen)
        ListCollectLambda(filter, src)(this)
        assertEquals(listOf(1, 2, 1, 2, 3), seen)
    }

    @Test fun abortOwnership() = t {
        val result = ValueHolder()
        // When the predicate holds, the collector stores the value and throws an
        // AbortFlowException whose owner is the collector itself.
        val first = TakeWhileCollector({ it == 2 }, result, 0)
        assertSame(first, (err { flowOf<Any>(1, 2, 3).collect(first) } as AbortFlowException).owner)
        assertEquals(2, result.value)
        val foreign = AbortFlowException(Any())
        // An abort owned by another object passes through kind 3 unchanged, and so does one from a
        // collector handed to kind 3.
        assertSame(foreign, err { FlowCollectWrapper(flow { throw foreign }, 3).collect {} })
        val inner = TakeWhileCollector({ true }, ValueHolder(), 0)
        assertSame(inner, (err { FlowCollectWrapper(flowOf<Any>(1, 2), 3).collect(inner) } as AbortFlowException).owner)
    }

    @Test fun fade() = t {
        val fade = FadeState()
        // suspendCoroutineUninterceptedOrReturn hands the raw continuation to invoke. A Unit
        // result means the step finished without suspending.
        suspend fun fadeTo(kind: Int) = suspendCoroutineUninterceptedOrReturn<Any?> {
            AlphaAnimSuspend(fade, null, kind).invoke(this, it)
        }
        assertEquals(Unit, fadeTo(0))
        assertEquals(1f, fade.primary.value)
        // Kind 0 leaves the primary alpha at 1f, and kind 3 leaves it at 0f.
        assertEquals(Unit, fadeTo(3))
        assertEquals(0f, fade.primary.value)
    }
}
