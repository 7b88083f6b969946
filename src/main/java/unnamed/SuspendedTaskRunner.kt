/*
 * Runs one of fifteen suspend bodies, chosen by taskId, and each body reads its inputs from the
 * five param slots that the secondary constructors fill. The class is itself a one-argument
 * suspend function, so an instance can be passed where such a block is expected. The invoke
 * receiver acts as the coroutine scope or producer for bodies that need one, and other bodies
 * ignore it. The bodies share no state with each other, but several lock a mutex or monitor owned
 * by the object they were given and release it in a finally block. Most bodies return Unit, and
 * the default branch returns a Boolean computed from the HTTP status.
 */
package unnamed

import ads_mobile_sdk.AdRequestInfo
import ads_mobile_sdk.AdSession
import ads_mobile_sdk.CronetDefaults
import ads_mobile_sdk.CronetEngineLoader
import ads_mobile_sdk.KeyEvent
import ads_mobile_sdk.LoadedAd
import ads_mobile_sdk.OverlayConfig
import ads_mobile_sdk.OverlayPresenter
import ads_mobile_sdk.PingDatabaseHelper
import ads_mobile_sdk.ReportSender
import ads_mobile_sdk.RequestRegistry
import ads_mobile_sdk.SdkComponents
import ads_mobile_sdk.SdkLog
import ads_mobile_sdk.SignalStore
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.Window
import com.moloco.sdk.acm.db.DbAccess
import com.moloco.sdk.acm.services.CancelJobCallback
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdSpec
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TickCollector
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.DownloadBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloadManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastPlaybackBlock
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.RequestTimeouts
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineNativeProvider

/**
 * Suspend block shared by several call sites. [taskId] selects the body that runs;
 * the values captured by that body are held in [param1]..[param5].
 */
@Suppress("UNCHECKED_CAST")
class SuspendedTaskRunner private constructor(
    val taskId: Int,
    var param1: Any?,
    var param2: Any?,
    var param3: Any?,
    val param4: Any?,
    val param5: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Always builds taskId 10. The listener goes to param1, the listener name to param2, and the
     * ad, request info and response go to param3..param5, which is the order the onAdLoaded branch
     * reads them.
     */
    constructor(
        listenerName: String?,
        listener: Any?,
        loadedAd: LoadedAd?,
        requestInfo: AdRequestInfo?,
        response: LoadResponse?,
    ) : this(10, listener, listenerName, loadedAd, requestInfo, response)

    /**
     * Fills only param4 and param5, leaving param1..param3 null. It suits bodies that read just
     * those two slots, such as taskIds 4 and 6.
     */
    constructor(first: Any?, second: Serializable?, taskId: Int) :
        this(taskId, null, null, null, first, second)

    /**
     * Fills param3..param5 and leaves param1 and param2 null, which matches what taskId 5 reads.
     */
    constructor(first: Any?, second: Serializable?, third: Any?, taskId: Int) :
        this(taskId, null, null, first, second, third)

    /**
     * Fills param2..param5 and leaves param1 null. Branches 0 and 3 read exactly these four slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, taskId: Int) :
        this(taskId, null, first, second, third, fourth)

    /**
     * Fills all five slots, as branches 1, 8, 9 and 12 through the default branch require.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, taskId: Int) :
        this(taskId, first, second, third, fourth, fifth)

    /**
     * Always builds taskId 7, with the helper in param4 and the database block in param5.
     */
    constructor(helper: PingDatabaseHelper, block: suspend (SQLiteDatabase) -> Any?) :
        this(7, null, null, null, helper, block)

    /**
     * Always builds taskId 11. Note the slot order: initialConfig goes to param3, repeatConfig to
     * param4 and the optional flow to param5.
     */
    constructor(initialConfig: IntervalConfig, flow: Flow<Any?>?, repeatConfig: IntervalConfig) :
        this(11, null, null, initialConfig, repeatConfig, flow)

    /**
     * Every cast below assumes the slots were filled by the constructor matching this taskId. A
     * mismatched taskId fails with ClassCastException on the first cast.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (taskId) {
            0 -> {
                val lifecycle = param2 as LifecycleSource
                val stage = param3 as LifecycleStage
                // The collecting block is built before the stage check. It only starts if the
                // lifecycle is not already destroyed.
                val block = ScopedTask(param4 as CollectTarget, param5 as Flow<Any?>, receiver as ProducerScope<Any?>, null, 8)
                // Starting at INITIALIZED is rejected with IllegalArgumentException before any
                // work is launched.
                require(stage != LifecycleStage.INITIALIZED) {
                    "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
                }
                // A lifecycle already at DESTROYED returns Unit immediately, so the inner block
                // never runs.
                if (lifecycle.currentStage() != LifecycleStage.DESTROYED) {
                    coroutineScope(LaunchedTask(lifecycle, stage, block, null, 9))
                }
                Unit
            }
            1 -> {
                val source = param1 as ImageSource
                val task = DecodeTask(
                    source,
                    (param2 as ImageRequest).sizeHint,
                    0,
                    source,
                    param3 as TargetSize,
                    param4 as DecodeListener,
                    (param5 as Bitmap?) != null,
                )
                // The result of run is returned as-is, unlike most branches that return Unit.
                task.run(source)
            }
            2 -> {
                val job = (receiver as CoroutineScope).coroutineContext.job
                val engine = param3 as RecomposeEngine
                // All three checks and the claim of runnerJob happen under one lock. Two
                // concurrent callers therefore cannot both pass the "already running" check.
                synchronized(engine.stateLock) {
                    val cause = engine.closeCause
                    if (cause != null) {
                        throw cause
                    }
                    if ((engine.stateFlow.value as EngineState) <= EngineState.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (engine.runnerJob != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    // The current coroutine's job becomes the runner, and updateState recomputes
                    // the engine state from it.
                    engine.runnerJob = job
                    engine.updateState()
                }
                val applyListener = SnapshotApplyListener(engine, 5)
                // The global snapshot is advanced before the apply observer is registered. The
                // listener only sees applies that happen after this call.
                SnapshotRegistry.advanceGlobalSnapshot(SnapshotCallbacks.emptyCallback)
                synchronized(SnapshotRegistry.lock) {
                    SnapshotRegistry.applyObservers.add(applyListener)
                }
                val handle = ObserverHandle(applyListener)
                val info = engine.engineInfo
                // Append this engine to the shared linked set of running engines
                do {
                    // Lock-free append with compareAndSet. On an empty set, the engine becomes
                    // both first and last with NONE links on both sides. Otherwise, with last
                    // entry L, L's next link becomes this engine and the new entry links back to
                    // L. If the engine is already present, updated is the same object and the loop
                    // exits without writing. A failed compareAndSet means another thread changed
                    // the set, and the loop retries on the fresh value.
                    val running = RecomposeEngine.runningEngines
                    val current = running.value as LinkedPersistentSet
                    val marker = LinkMarker.NONE
                    val entries = current.entries
                    val updated = if (entries.containsKey(info)) {
                        current
                    } else if (current.isEmpty()) {
                        LinkedPersistentSet(info, info, entries.put(info, Links(marker, marker)))
                    } else {
                        val last = current.lastKey
                        val links = entries.get(last) as Links
                        LinkedPersistentSet(
                            current.firstKey,
                            info,
                            entries.put(last, Links(links.previous, info)).put(info, Links(last, marker)),
                        )
                    }
                } while (current !== updated && !running.compareAndSet(current, updated))
                try {
                    synchronized(engine.stateLock) {
                        val compositions = engine.knownCompositions
                        // Every known composition is marked invalid under the state lock before
                        // the loop scope starts.
                        for (i in 0 until compositions.size) {
                            (compositions[i] as TrackedComposition).invalidateAll()
                        }
                    }
                    // Suspends until the loop scope completes, fails or is cancelled. The finally
                    // block runs in all three cases.
                    coroutineScope(ScopedTask(param4 as RecomposeLoop, param5 as FrameSource, null, 20))
                } finally {
                    // The apply observer is unregistered first, then runnerJob is cleared only if
                    // it still belongs to this call. A runner installed later is left untouched.
                    handle.dispose()
                    synchronized(engine.stateLock) {
                        if (engine.runnerJob === job) {
                            engine.runnerJob = null
                        }
                        engine.updateState()
                    }
                    // The engine info is removed from the registry regardless of how the loop
                    // ended.
                    EngineRegistry.remove(engine.engineInfo)
                }
                Unit
            }
            3 -> {
                val tracker = param2 as PressTracker
                // The press state is reset before waiting for input, so flags from an earlier
                // gesture do not carry into the new one.
                tracker.pointerState.reset()
                tracker.isPressed = false
                tracker.isCancelled = false
                (param3 as InputHandler).awaitInput(
                    InputBlock(param4 as TapHandler, receiver as CoroutineScope, tracker, param5 as ReleaseHandler, null, 1)
                )
                Unit
            }
            4 -> {
                val registry = param4 as RequestRegistry
                val lock = registry.mutex
                val key = param5 as RequestKey
                // The mutex is held only for the map removal. The branch returns whatever remove
                // returned.
                lock.lock()
                try {
                    registry.pending.remove(key)
                } finally {
                    lock.unlock(null)
                }
            }
            5 -> {
                val loader = param3 as CronetEngineLoader
                // Candidates are the enabled providers minus the one named
                // "Fallback-Cronet-Provider".
                val candidates = ArrayList(
                    CronetProvider.getAllProviders(loader.context)
                        .filter { it.isEnabled && it.name != "Fallback-Cronet-Provider" }
                )
                // The platform HttpEngine provider is added when it is available and not listed yet
                if (candidates.none { it.name == "HttpEngine-Native-Provider" }) {
                    try {
                        val nativeProvider = HttpEngineNativeProvider(loader.context)
                        // The platform provider is added only when this call returns true.
                        // Anything thrown while constructing it or making the call leaves the list
                        // unchanged.
                        if (HttpEngineNativeProvider.a()) {
                            candidates.add(nativeProvider)
                        }
                    } catch (e: Throwable) {
                    }
                }
                // The shared provider ordering is applied only when the loader's flag is true.
                // Otherwise discovery order decides the default pick.
                if (loader.preferNativeOrder.value as Boolean) {
                    candidates.sortWith(CronetDefaults.PROVIDER_ORDER)
                }
                val configuredName =
                    loader.flags?.read("gads:cronet_provider", "", CronetDefaults.STRING_READER) as String?
                val provider = if (configuredName != null && !configuredName.isBlank()) {
                    candidates.firstOrNull { it.name == configuredName }
                } else {
                    candidates.firstOrNull { it.name == "HttpEngine-Native-Provider" }
                        ?: candidates.firstOrNull { it.name == "Google-Play-Services-Cronet-Provider" }
                        ?: StringUtils.firstOrNull(candidates) as CronetProvider?
                } ?: throw IllegalStateException("No native Cronet provider found.")
                val builder = provider.createBuilder()
                val target = param4 as AtomicReference<Any?>
                val configured =
                    CronetEngineLoader.configureBuilder(loader, builder, param5 as Long?) as CronetEngine.Builder
                // The built engine is published through the AtomicReference so the caller can read
                // it from another thread.
                target.set(configured.build())
                // The telemetry event is optional. The provider name is recorded only when an
                // event exists.
                val event = SdkComponents.getInstance().telemetry?.currentEvent()
                if (event != null) {
                    event.cronetProviderName = provider.name
                }
                Unit
            }
            6 -> {
                val store = param4 as SignalStore
                val key = param5 as String
                (store.dependencies.provider.get() as FlowCollector<Any?>).emit(KeyEvent(key, null, 1))
                val lock = store.mutex
                lock.lock()
                try {
                    store.removeEntry(key)
                } finally {
                    lock.unlock(null)
                }
                Unit
            }
            7 -> {
                val helper = param4 as PingDatabaseHelper
                val block = param5 as suspend (SQLiteDatabase) -> Any?
                val lock = helper.mutex
                // Every database block runs under the helper's mutex, one at a time. The lock is
                // released even if the block throws.
                lock.lock()
                try {
                    try {
                        // An Exception from the block is logged and not rethrown, so the caller
                        // receives Unit.
                        block(helper.writableDatabase)
                    } catch (e: Exception) {
                        SdkLog.logError("Error interacting with offline buffered ping database: " + e.message, null)
                    }
                } finally {
                    lock.unlock(null)
                }
                Unit
            }
            8 -> {
                (param1 as ReportSender).send(
                    (param2 as AdSession).adContext,
                    param3 as String?,
                    param4 as String?,
                    param5 as String?,
                )
                Unit
            }
            9 -> {
                val presenter = param1 as OverlayPresenter
                presenter.present(
                    param2 as ViewGroup?,
                    param3 as OverlayConfig?,
                    param4 as Activity?,
                    param5 as Window,
                    presenter.adContext,
                    presenter.session,
                )
                Unit
            }
            10 -> {
                // The listener name is logged before the callback, so it appears even if
                // onAdLoaded throws.
                LogFormat.debugParts("Invoking function [onAdLoaded] on listener [", param2 as String?, "]", null)
                (param1 as AdLoadListener).onAdLoaded(
                    param3 as LoadedAd?,
                    param4 as AdRequestInfo?,
                    param5 as LoadResponse?,
                )
                Unit
            }
            11 -> {
                val scope = receiver as ProducerScope<Any?>
                val initialConfig = param3 as IntervalConfig
                val slot = JobSlot(0)
                // The initial interval value is sent right away, before any repeat or flow-driven
                // ticks.
                scope.channel.send(TickSignal(initialConfig.value))
                val flow = param5 as Flow<Any?>?
                val repeatConfig = param4 as IntervalConfig
                // Without a flow, ticks are driven by a launched job. With a flow, each emitted
                // item is handed to TickCollector together with the same slot and configs.
                if (flow == null) {
                    // No job is launched for a repeat value of 0. The slot check keeps a second
                    // job from being started into the same slot.
                    if (repeatConfig.value != 0 && slot.job == null) {
                        slot.job = scope.launch { LaunchedTask(repeatConfig, slot, initialConfig, scope, null, 29)(this) }
                    }
                    // Suspends until the channel closes, then the callback receives the slot that
                    // holds any launched job.
                    scope.awaitClose(CancelJobCallback(slot, 11))
                } else {
                    flow.collect(TickCollector(repeatConfig, slot, scope, initialConfig))
                }
                Unit
            }
            12 -> {
                val url = param2 as String
                val manager = param1 as MediaDownloadManager
                // The download runs on the IO dispatcher and this call suspends until it finishes.
                withContext(
                    DispatcherPool.ioDispatcher,
                    DownloadBlock(
                        manager.client,
                        url,
                        param3 as File?,
                        param5 as StreamListener?,
                        param4 as String?,
                        null,
                    ),
                )
                // The URL is removed from both maps only after the download block returns
                // normally. If it throws, both entries remain.
                manager.activeDownloads.remove(url)
                manager.pendingRequests.remove(url)
                Unit
            }
            13 -> {
                try {
                    // The renderer and display options are stored in shared static fields before
                    // playback starts.
                    VastActivity.adRenderer = param1 as VastRenderer?
                    val spec = param2 as VastAdSpec
                    VastActivity.displayOptions = spec.displayOptions
                    coroutineScope(
                        VastPlaybackBlock(param3 as AdMarkup?, param4 as Context?, spec, param5 as String?, null)
                    ) as Job
                } finally {
                    // Playback ended or failed: close the activity and drop the shared render state
                    val activity: Activity? = VastActivity.activityRef.get() as VastActivity?
                    activity?.finish()
                    // The finally block runs on success, failure or cancellation. The activity is
                    // finished and all shared fields are nulled so a later session starts from
                    // empty state.
                    VastActivity.sessionState = null
                    VastActivity.adRenderer = null
                    VastActivity.sessionListener = null
                    VastActivity.displayOptions = null
                    // Called after the static fields are cleared, on every exit path.
                    DbAccess.release()
                }
            }
            else -> {
                val url = param2 as String
                val client = param1 as HttpEngineClient
                val encoding = param3 as String?
                val body = param4 as ByteArray?
                val options = param5 as RequestOptions
                val builder = RequestBuilder()
                // The request method is set to POST here and again after configuration below.
                builder.setMethod(HttpVerb.POST)
                UrlParsing.parseInto(builder.url, url)
                // The Content-Encoding header is added only for a non-null, non-blank encoding.
                if (encoding != null && !encoding.isBlank()) {
                    builder.headers.append("Content-Encoding", encoding)
                }
                // A null body sends an empty body but is still typed as ByteArray. typeOf failures
                // leave the type reference null instead of throwing.
                if (body == null) {
                    builder.body = EmptyBody.INSTANCE
                    val bodyType = try {
                        typeOf<ByteArray>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.setBodyType(BodyTypeInfo(ByteArray::class, bodyType))
                } else if ((body as Any) is PreparedContent) {
                    builder.body = body
                    builder.setBodyType(null)
                } else {
                    builder.body = body
                    val bodyType = try {
                        typeOf<ByteArray>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.setBodyType(BodyTypeInfo(ByteArray::class, bodyType))
                }
                // Options are applied first, then a 5000 ms timeout, and then POST is set again.
                // Nothing in the options can change the method.
                RequestConfigurator.configure(builder, options)
                RequestTimeouts.applyTimeout(builder, 5000L)
                builder.setMethod(HttpVerb.POST)
                // Executes the call and suspends until a response arrives. Errors thrown by the
                // call propagate to the caller.
                val response = PreparedCall(builder, client).execute() as CallResponse
                val status = response.status()
                // Logs every response status with its URL before the success range is checked.
                MolocoLogger.debugBuildLog("HttpClient", "Response status: $status for url: $url")
                // Success means a status inside [SUCCESS_MIN, SUCCESS_LIMIT)
                status.value - StatusCode.SUCCESS_MIN.value >= 0 &&
                    status.value - StatusCode.SUCCESS_LIMIT.value < 0
            }
        }
    }
}
