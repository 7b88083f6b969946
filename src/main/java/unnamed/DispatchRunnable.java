/*
 * Runs one of many unrelated deferred actions, chosen by kind, against the target object stored at
 * construction. Instances are posted to handlers, views, executors or the main thread and run
 * there. Some cases create further instances: kind 0 makes a kind-7 runnable per banner, and kind
 * 9 posts a kind-8 runnable that wraps itself. Kind 6 reposts itself each frame. Because kind and
 * target are fixed, each case casts target to the type it expects, so a mismatched pair fails at
 * run time with ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.compose.ui.platform.AndroidComposeView;

import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). The two typed constructors fix it at 20 and 2.
     */
    public final int kind;
    public final Object target;
    
    /**
     * Builds a kind-20 runnable holding only the error; the bridge argument is not stored.
     */
    public DispatchRunnable(final SnapshotCallback bridge, final AdError error) {
        this.kind = 20;
        this.target = error;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final AdSessionManager manager = ((SessionCallback)this.target).manager;
                // Each slot's banner is hidden through its own kind-7 runnable on the banner's UI
                // thread. A throw for one slot is logged and the loop moves on to the next slot.
                for (final AdSlot slot : manager.slots) {
                    if (slot == null) {
                        continue;
                    }
                    try {
                        final BannerController banner = slot.banner;
                        if (banner == null) {
                            continue;
                        }
                        banner.runOnUiThread(new DispatchRunnable(banner, 7));
                    }
                    catch (Throwable t) {
                        CompositeAdapter.logPluginFailure("", "admob_gen", "hideBanner", t);
                    }
                }
                return;
            }
            case 1: {
                final BridgeCallback callback = (BridgeCallback)this.target;
                // args holds the bridge in first and the value in second, and the handle call runs
                // on the thread that executes this runnable.
                final ArgPair args = callback.args;
                ((UnityBridge)args.first).handle((ValueBox)args.second);
                return;
            }
            case 2: {
                ((UnityBridge)this.target).getClass();
                UnityHelper.initialized = true;
                return;
            }
            case 3: {
                final UserPropertyTask task = (UserPropertyTask)this.target;
                final AtomicInteger pendingCount = task.pendingCount;
                try {
                    task.provider.setUserProperty(task.propertyName, task.propertyValue);
                    return;
                }
                catch (Throwable t) {
                    CompositeAdapter.logPluginFailure("analytics", task.providerName, "setUserProperty", t);
                    return;
                }
                finally {
                    // The counter drops once per task whether setUserProperty succeeds or throws.
                    pendingCount.decrementAndGet();
                }
            }
            case 4: {
                final AndroidComposeView androidComposeView = (AndroidComposeView)this.target;
                // Removes any other queued posting of this same runnable, so only this run replays
                // the stored event.
                androidComposeView.removeCallbacks(this);
                final MotionEvent e0 = androidComposeView.e0;
                if (e0 != null) {
                    // Tool type 3 is a mouse. For a mouse, hover exit (10) and up (1) stop the
                    // replay; for other tools only up does.
                    final boolean mouse = e0.getToolType(0) == 3;
                    final int actionMasked = e0.getActionMasked();
                    if (mouse) {
                        if (actionMasked == 10 || actionMasked == 1) {
                            return;
                        }
                    }
                    else if (actionMasked == 1) {
                        return;
                    }
                    int action;
                    // Hover move and hover enter are replayed as hover move (7), and every other
                    // action is replayed as a move (2).
                    if (actionMasked != 7 && actionMasked != 9) {
                        action = 2;
                    }
                    else {
                        action = 7;
                    }
                    androidComposeView.t(e0, action, androidComposeView.f0, false);
                    return;
                }
                return;
            }
            case 5: {
                final AttributionService service = ((AttributionRequestTask)this.target).service;
                final AttributionProvider active = service.activeProvider;
                // A provider that exists but is not yet connected defers the request: only
                // requestPending is cleared, and requestState is left as it was.
                if (active != null && !active.connected.get()) {
                    service.requestPending.set(false);
                    AdLog.debug("Attribution", "request deferred | reason=not_connected");
                    return;
                }
                // Under stateLock, state 3 (completed) and state 2 (in flight) end the call;
                // otherwise the state becomes 2 before the lock is released, so two concurrent
                // runs cannot both start a request.
                synchronized (service.stateLock) {
                    final int state = service.requestState;
                    if (state == 3) {
                        AdLog.debug("Attribution", "request cache hit | reason=completed");
                        return;
                    }
                    if (state == 2) {
                        AdLog.debug("Attribution", "request coalesced | reason=in_flight");
                        return;
                    }
                    service.requestState = 2;
                }
                // Without an active provider the first registered one is used.
                AttributionProvider provider = service.activeProvider;
                if (provider == null) {
                    provider = service.providers.get(0);
                }
                provider.getClass();
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                // The counter's current value tags this request and is passed to the callback, the
                // timeout and deliverResult.
                final int requestId = service.requestCounter.get();
                StringUtils.logAutoRequestStart("tenjin");
                final AtomicBoolean finished = new AtomicBoolean(false);
                final ScheduledFuture[] timeouts = new ScheduledFuture[1];
                // inCall is true only while requestAttributionInfo is executing. It and both
                // arrays are shared with the callback created below.
                final boolean[] inCall = { true };
                try {
                    provider.requestAttributionInfo(new AttributionCallback(service, finished, timeouts, elapsedRealtime, inCall, requestId));
                    inCall[0] = false;
                    // If finished was already set while the call ran, no timeout is scheduled.
                    if (finished.get()) {
                        return;
                    }
                    // Otherwise a timeout fires after 35 seconds, and storing it in timeouts[0]
                    // lets cancelTimeouts reach it.
                    timeouts[0] = service.executors.scheduler.schedule(new AttributionTimeout(service, finished, elapsedRealtime, requestId), 35000L, TimeUnit.MILLISECONDS);
                    return;
                }
                catch (Throwable t) {
                    // compareAndSet lets this path report the throw only if finished was still
                    // false. The failure is then logged with the elapsed time and delivered as an
                    // error with a null result.
                    if (finished.compareAndSet(false, true)) {
                        AttributionService.cancelTimeouts(timeouts);
                        final long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                        final AdError error = new AdError(7, 4, "requestAttributionInfo threw", t);
                        StringUtils.logAutoRequestFailure("tenjin", elapsed, error);
                        service.deliverResult(requestId, null, error);
                    }
                }
                return;
            }
            case 6: {
                final ListAutoScroller autoScroller = (ListAutoScroller)this.target;
                final HoverListView targetView = autoScroller.targetView;
                final ScrollRamp scroller = autoScroller.scroller;
                // Returning here without reposting is what ends the postOnAnimation loop.
                if (!autoScroller.animating) {
                    return;
                }
                // A reset restarts the ramp at the current time with no stop time set.
                if (autoScroller.needsReset) {
                    autoScroller.needsReset = false;
                    final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = currentAnimationTimeMillis;
                    scroller.stopTime = -1L;
                    scroller.lastTime = currentAnimationTimeMillis;
                    scroller.stopValue = 0.5f;
                }
                // The loop ends once the ramp-down after a set stop time has fully elapsed, or
                // when shouldAnimate returns false.
                if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !autoScroller.shouldAnimate()) {
                    autoScroller.animating = false;
                    return;
                }
                // A one-time cancel event (action 3) is sent so the target view cancels the touch
                // in progress before scrolling.
                if (autoScroller.needsCancel) {
                    autoScroller.needsCancel = false;
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    targetView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                // lastTime is 0 only before the ramp has been started, and a delta needs a
                // previous time.
                if (scroller.lastTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                final long now = AnimationUtils.currentAnimationTimeMillis();
                final float value = scroller.valueAt(now);
                final long lastTime = scroller.lastTime;
                scroller.lastTime = now;
                // The factor 4v(1 - v) is 0 at v = 0 and at v = 1, and peaks at 1 when v = 0.5.
                // For example, 16 ms elapsed with v = 0.5 and velocity 2 scrolls by 32.
                autoScroller.listView.scrollListBy((int)((now - lastTime) * (-4.0f * value * value + 4.0f * value) * scroller.velocity));
                // Reposts itself for the next frame; it keeps running until one of the checks
                // above returns.
                targetView.postOnAnimation(this);
                return;
            }
            case 7: {
                ((BannerController)this.target).visible = false;
                // There is nothing to tear down when the banner is neither shown, pending,
                // attached nor loading.
                if (!((BannerController)this.target).shown && ((BannerController)this.target).pendingView == null && !((BannerController)this.target).attached && !((BannerController)this.target).loading) {
                    return;
                }
                // A banner that was only loading is released without an event; any of the other
                // three states triggers one.
                final boolean notify = ((BannerController)this.target).shown || ((BannerController)this.target).pendingView != null || ((BannerController)this.target).attached;
                final String key = BannerController.keyFor(((BannerController)this.target).placement);
                final ExtrasCache cache = ((BannerController)this.target).extrasCache;
                CachedExtras cached;
                if (key == null) {
                    cache.getClass();
                    cached = null;
                }
                else {
                    // The cached entry is removed whether or not it is valid, so its extras are
                    // used at most once.
                    cached = cache.entries.remove(key);
                }
                HashMap extras;
                if (cached != null && cached.valid) {
                    extras = cached.extras;
                }
                else {
                    extras = null;
                }
                BannerController.release((BannerController)this.target);
                if (notify) {
                    final BannerController banner = (BannerController)this.target;
                    // The event is reported after release, with the placement and any valid cached
                    // extras.
                    banner.reportEvent(6, banner.placement, extras, null);
                }
                return;
            }
            case 8: {
                ((LoadScheduler)((DispatchRunnable)this.target).target).startRound("backoff");
                return;
            }
            case 9: {
                ((LoadScheduler)this.target).mainThread.post(new DispatchRunnable(this, 8));
                return;
            }
            case 10: {
                final SlotTask slotTask = (SlotTask)this.target;
                // Starts a new round for this slot only, tagged with the cooldown reason.
                slotTask.scheduler.startSlotRound(slotTask.slot, "round_cooldown");
                return;
            }
            case 11: {
                ((ConsentListener)this.target).owner.reload("consent_changed");
                return;
            }
            case 12: {
                final BottomSheetBehavior bottomSheetBehavior = ((SheetCallback)this.target).behavior;
                final int state = bottomSheetBehavior.o;
                // Writes 0 only when the value read is 2.
                if (state == 2 && state != 0) {
                    bottomSheetBehavior.o = 0;
                    return;
                }
                return;
            }
            case 13: {
                final RealtimeConfigClient client = (RealtimeConfigClient)this.target;
                final boolean canRequest;
                // The check and the setting of requestInProgress happen under one lock, so no
                // other code synchronized on the client runs between them.
                synchronized (client) {
                    canRequest = client.canMakeRequest();
                    if (canRequest) {
                        synchronized (client) {
                            client.requestInProgress = true;
                        }
                    }
                }
                if (!canRequest) {
                    return;
                }
                final BackoffMetadata metadata = client.metadataClient.getBackoffMetadata();
                // While the stored backoff end time is still ahead, a retry is scheduled instead
                // of a request.
                if (new Date(client.clock.currentTimeMillis()).before(metadata.backoffEndTime)) {
                    client.scheduleRetry();
                    return;
                }
                final Task[] outerTasks = new Task[1];
                final Task[] innerTasks = new Task[2];
                final InstallationsClient installations = client.installations;
                // The id and the token are requested together. The stream task runs on the client
                // executor only after both complete, whether they succeed or fail.
                final Task idTask = innerTasks[0] = installations.requestId();
                final Task tokenTask = innerTasks[1] = installations.requestToken();
                final Task streamTask = outerTasks[0] = Tasks.whenAllComplete(innerTasks).continueWithTask(client.executor, new TaskContinuation(2, client, idTask, tokenTask));
                // A second continuation runs once the stream task completes, again whether it
                // succeeded or failed.
                Tasks.whenAllComplete(outerTasks).continueWith(client.executor, new TaskCompletion(6, client, streamTask));
                return;
            }
            case 14: {
                final androidx.fragment.app.i fragment = (androidx.fragment.app.i)this.target;
                fragment.mOnDismissListener.onDismiss(fragment.mDialog);
                return;
            }
            case 15: {
                final HoverListView listView = (HoverListView)this.target;
                // Clearing resolveHoverTask marks this deferred update as done before the drawable
                // state is refreshed.
                listView.resolveHoverTask = null;
                listView.drawableStateChanged();
                return;
            }
            case 16: {
                final androidx.recyclerview.widget.c helper = (androidx.recyclerview.widget.c)this.target;
                final ValueAnimator animator = helper.z;
                final int animationState = helper.A;
                // Only values 1 and 2 continue: 1 cancels the running animator first, 2 animates
                // on from where it is, and any other value returns.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                // The value becomes 3, and the animator runs from its current animated value down
                // to 0 over 500 ms.
                helper.A = 3;
                animator.setFloatValues(new float[] { ((Float)animator.getAnimatedValue()).floatValue(), 0.0f });
                animator.setDuration(500);
                animator.start();
                return;
            }
            case 17: {
                final androidx.fragment.app.h controller = (androidx.fragment.app.h)this.target;
                if (!controller.b.isEmpty()) {
                    controller.e();
                    return;
                }
                return;
            }
            case 18: {
                ((androidx.fragment.app.s)this.target).z(true);
                return;
            }
            case 19: {
                final GraceTask graceTask = (GraceTask)this.target;
                final CloseGuard guard = graceTask.guard;
                final String instanceId = graceTask.instanceId;
                guard.graceTask = null;
                // The grace task clears itself first. A close is synthesized only if the guard
                // still tracks this instance and no close has been recorded.
                if (guard.isTracking(instanceId) && !guard.closed.get()) {
                    // When canEmitClose fails, the grace period ends with only a debug log.
                    if (!guard.canEmitClose()) {
                        AdLog.debug("Ads/CloseGuard", "grace fired but conditions failed instanceId=" + instanceId);
                    }
                    else {
                        final AdKind adKind = guard.adKind;
                        final String network = guard.network;
                        // The synthetic close carries extras marking its source, plus a placement
                        // and format derived from the instance id.
                        final HashMap extras = StringFormatter.mapOf("synthetic_close", "surface_grace");
                        final AdEvent event = new AdEvent(6, adKind);
                        event.instanceId = instanceId;
                        event.placement = AdLayoutUtils.placementOf(instanceId);
                        event.format = AdLayoutUtils.formatOf(instanceId);
                        event.network = network;
                        event.extras = extras;
                        final AdEvent closeEvent = new AdEvent(event);
                        AdLog.debug("Ads/CloseGuard", "emit synthetic CLOSE instanceId=" + instanceId + " reason=surface_grace");
                        AdSessionManager.dispatchEvent(guard.host.sessionManager, closeEvent);
                    }
                }
                return;
            }
            case 20: {
                UnityHelper.sendEvent("", JsonUtils.errorResult((AdError)this.target));
                return;
            }
            case 21: {
                final PluginInitializer initializer = (PluginInitializer)this.target;
                final InitPhase phase = InitPhase.REGISTER;
                final PluginRegistry registry = initializer.registry;
                // A frozen registry supplies its stored list for the phase. Otherwise an
                // unmodifiable snapshot of the current list is taken, so changes to the registry
                // during the loop do not alter it.
                final List plugins = registry.frozen ? registry.frozenPlugins.get(phase) : Collections.unmodifiableList(new ArrayList<Object>(registry.plugins.get(phase)));
                // The sorted copy is only passed to the start log; plugins run in the list's own
                // order.
                final ArrayList sorted = PluginInitializer.sortedCopy(plugins);
                final long startTime = System.currentTimeMillis();
                PluginInitializer.logPhaseStart(phase, plugins.size(), sorted);
                int succeeded = 0;
                int failed = 0;
                for (final Plugin plugin : (List<Plugin>)plugins) {
                    final long pluginStart = System.currentTimeMillis();
                    // Each plugin is timed and guarded separately, so one that throws is counted
                    // as failed while the rest still register.
                    try {
                        plugin.onRegister(initializer.context);
                        final long duration = System.currentTimeMillis() - pluginStart;
                        String note;
                        // A call taking 50 ms or more is noted as slow: 72 ms gives "slow", and 12
                        // ms gives an empty note.
                        if (duration >= 50L) {
                            note = "slow";
                        }
                        else {
                            note = "";
                        }
                        initializer.recordResult(phase, plugin, note, duration, null, null);
                        ++succeeded;
                        initializer.reportStatus(phase, plugin, true, Collections.EMPTY_LIST);
                    }
                    catch (Throwable t) {
                        initializer.recordResult(phase, plugin, "threw", System.currentTimeMillis() - pluginStart, null, t);
                        ++failed;
                        initializer.reportStatus(phase, plugin, false, Collections.singletonList(plugin.name()));
                    }
                }
                final long wallTime = System.currentTimeMillis() - startTime;
                AdLog.debug("Init", JsonUtils.phaseMessage(phase, "end  " + wallTime + "" + succeeded + "/" + (succeeded + failed) + " ok  fail=" + failed + ""));
                AdLog.debug("Init", JsonUtils.summaryMessage("register wall=" + wallTime + "ms  plugins=" + plugins.size() + "" + succeeded + "  fail=" + failed));
                // The phase is finished with an empty list once every plugin has been tried,
                // whatever the failures.
                initializer.finishPhase(phase, Collections.EMPTY_LIST);
                return;
            }
            case 22: {
                ((InterstitialShowTracker)this.target).storage.getClass();
                // Stores the current wall-clock time under the last-interstitial-show key.
                // getClass throws if storage is null, before anything is written.
                Preferences.putLong(System.currentTimeMillis(), "easy_sdk_user", "inter_last_show_wall_ms");
                return;
            }
            case 23: {
                final ConnectionManager manager = (ConnectionManager)this.target;
                // The pending request becomes the active one, and the pending slot is cleared
                // before the open is fired.
                manager.activeRequest = manager.pendingRequest;
                manager.pendingRequest = null;
                final ConnectionCallback callback = new ConnectionCallback(manager, 1);
                manager.runGuarded(new ConnectionTask(manager, callback, 2), "fireOpenConnection");
                return;
            }
            case 24: {
                final androidx.lifecycle.b liveData = (androidx.lifecycle.b)this.target;
                Object pending;
                // The read and the replacement happen together under the lock, and the taken value
                // is passed on after the lock is released.
                synchronized (liveData.a) {
                    pending = ((androidx.lifecycle.b)this.target).f;
                    ((androidx.lifecycle.b)this.target).f = androidx.lifecycle.b.k;
                }
                ((androidx.lifecycle.b)this.target).e(pending);
                return;
            }
            case 25: {
                final TrackSourceGroup group = (TrackSourceGroup)(MediaSourceBase)this.target;
                for (final TrackHolder holder : group.trackHolders) {
                    // Each holder is reset and, if it has a dispatcher, its listener is removed
                    // and its dispatcher and callback are cleared, all before the shared resource
                    // is released.
                    holder.reset(true);
                    final EventDispatcher dispatcher = holder.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.removeTrackListener(holder.listener);
                        holder.dispatcher = null;
                        holder.callback = null;
                    }
                }
                final ValueBox box = group.resourceBox;
                final TrackResource resource = (TrackResource)box.value;
                // Once released, the resource is dropped from the box so it is not released again;
                // extra is cleared in both cases.
                if (resource != null) {
                    resource.release();
                    box.value = null;
                }
                box.extra = null;
                return;
            }
            case 26: {
                final StreamSourceGroup group = (StreamSourceGroup)this.target;
                // Same teardown as kind 25, applied to stream holders and their listeners.
                for (final StreamHolder holder : group.streamHolders) {
                    holder.reset(true);
                    final EventDispatcher dispatcher = holder.dispatcher;
                    if (dispatcher != null) {
                        dispatcher.removeStreamListener(holder.listener);
                        holder.dispatcher = null;
                        holder.callback = null;
                    }
                }
                final ResourceRef ref = group.resourceRef;
                final StreamResource resource = (StreamResource)ref.resource;
                // The resource is released and dropped only when present, while extra is always
                // cleared.
                if (resource != null) {
                    resource.release();
                    ref.resource = null;
                }
                ref.extra = null;
                return;
            }
            case 27: {
                final FeatureGate gate = (FeatureGate)this.target;
                // Only when enabled, the delegate is checked for null through getClass; nothing
                // else happens.
                if (gate.enabled) {
                    gate.delegate.getClass();
                }
                return;
            }
            case 28: {
                try {
                    ((ads_mobile_sdk.bu1)this.target).destroy();
                }
                catch (Throwable t) {
                    AdLog.error("Plugin/AdMob/Native", "nativeAd.destroy threw", t);
                }
                return;
            }
            // Any kind without its own case lands here and expects an InterstitialAdapter target.
            default: {
                ((InterstitialAdapter)this.target).storage.getClass();
                Preferences.putLong(System.currentTimeMillis(), "easy_sdk_user", "inter_last_show_wall_ms");
                return;
            }
        }
    }
    
    /**
     * Pairs any target with any kind. run() casts the target by kind, so the two must match.
     */
    public DispatchRunnable(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Builds a kind-2 runnable; the box argument is not stored.
     */
    public DispatchRunnable(final UnityBridge bridge, final ValueBox box) {
        this.kind = 2;
        this.target = bridge;
    }
}
