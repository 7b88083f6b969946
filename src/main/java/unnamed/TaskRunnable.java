/*
 * Packs many unrelated background jobs into one Runnable whose final kind field picks the branch
 * that run() executes. The jobs are ad placement reconfiguration, ad, analytics and billing
 * callbacks, Play Store review and store-page launches, overlay visibility checks, crash report
 * throttling, bitmap decoding, lifecycle replay, and measurement work on an upload queue and app
 * instance ids. The untyped slots target, argument and extra carry each branch's inputs, and their
 * meaning changes with kind, so a constructor has to put each object where its branch casts it.
 * Kinds 26 to 28 delegate to private helpers, and any other value outside 0 to 28 falls to the
 * default branch. Within run(), only kind 12 writes back into a slot.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.easy.sdk.helper.unity.UnityHelper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzab;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlt;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.net.InlineExecutionProhibitedException;

// Multi-purpose runnable; the kind selects which task run() performs.
public final class TaskRunnable implements Runnable {
    /**
     * Fixed at construction and switched on by run(); a value other than 0 to 28 reaches the
     * default branch, which casts target, argument and extra to a status, service and app info.
     */
    public final int kind;
    /**
     * Its type depends on kind; kind 12 overwrites it with the exception it records, so there it
     * also serves as an output.
     */
    public Object target;
    public Object argument;
    public Object extra;

    /**
     * Builds a kind 24 task with the event in extra and the origin string in argument, matching
     * the casts in case 24; requireNonNull makes a null service fail here rather than later when
     * run() uses target.
     */
    public TaskRunnable(zzjd service, zzbh event, String origin) {
        this.kind = 24;
        this.extra = event;
        this.argument = origin;
        Objects.requireNonNull(service);
        this.target = service;
    }

    // Applies an upload result reported by the client to the queued sGTM batch.
    private void updateQueuedBatch() {
        // Here argument holds the service, extra the app info and target the status, whose f is
        // used as the queued row id, h as an optional linked row id and g as the upload outcome.
        zzjd service = (zzjd) argument;
        zzr appInfo = (zzr) extra;
        zzaf status = (zzaf) target;
        zzpg scion = service.a;
        scion.V();
        // checkNotNull throws when the app info has no app id, so no batch lookup runs without
        // one.
        String appId = Preconditions.checkNotNull(appInfo.f);
        // Per-destination backoff map that is read and updated below, keyed by the batch's c
        // string.
        HashMap backoffs = scion.E;
        scion.p().J();
        scion.l0();
        MeasurementStore store = scion.c;
        zzpg.T(store);
        long rowId = status.f;
        long signalRowId = status.h;
        store.J();
        store.K();
        zzpj batch = null;
        Cursor cursor = null;
        try {
            // Reads at most one row (limit "1") that matches the row id; the getX(index) calls
            // below depend on this column order, so adding or reordering a column means shifting
            // those indexes.
            cursor = store.getDatabase()
                    .query("upload_queue",
                    new String[]{"rowId", "app_id", "measurement_batch", "upload_uri",
                    "upload_headers", "upload_type", "retry_count", "creation_timestamp",
                    "associated_row_id", "last_upload_timestamp"}, "rowId=?",
                    new String[]{String.valueOf(rowId)}, null, null, null, "1");
            // A missing row leaves batch null, and that is handled after the finally block rather
            // than treated as an error here.
            if (cursor.moveToFirst()) {
                batch = store.createQueuedBatch(Preconditions.checkNotNull(cursor.getString(1)), rowId,
                        cursor.getBlob(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5),
                        cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
            }
        } catch (SQLiteException e) {
            // A query failure is logged and also leaves batch null, so the missing-batch message
            // below is logged as well.
            zzgu logger = ((zzic) store.a).f;
            zzic.g(logger);
            logger.f.c(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
        } finally {
            // Closing in finally releases the cursor whether the row was found, was absent or the
            // query threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        if (batch == null) {
            scion.l().i.c(appId, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
        } else {
            String destination = batch.c;
            int uploadStatus = status.g;
            // Outcome 1 clears the destination's backoff, deletes the batch and may promote a
            // linked row; every other outcome keeps the batch and raises its retry count, and
            // outcome 3 also starts or extends backoff.
            if (uploadStatus == 1) {
                if (backoffs.containsKey(destination)) {
                    backoffs.remove(destination);
                }
                MeasurementStore deleteStore = scion.c;
                zzpg.T(deleteStore);
                Long boxedRowId = rowId;
                deleteStore.deleteQueuedBatch(boxedRowId);
                scion.l().n.c(appId, boxedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                // A linked row id of 0 or less means there is no pending signal batch to update.
                if (signalRowId > 0L) {
                    MeasurementStore signalStore = scion.c;
                    zzpg.T(signalStore);
                    zzic host = (zzic) signalStore.a;
                    signalStore.J();
                    signalStore.K();
                    Long boxedSignalRowId = signalRowId;
                    Preconditions.checkNotNull(boxedSignalRowId);
                    // The update sets upload_type to 1 and stamps creation_timestamp with the
                    // current clock time, but only on a row that matches the row id, the app id
                    // and upload_type 4 together.
                    ContentValues values = new ContentValues();
                    values.put("upload_type", Integer.valueOf(1));
                    Clock clock = host.k;
                    zzgu logger = host.f;
                    values.put("creation_timestamp", Long.valueOf(clock.currentTimeMillis()));
                    try {
                        // Any affected-row count other than exactly 1, for example 0 when the row
                        // is gone or already changed, is logged and not treated as an error.
                        if (signalStore.getDatabase()
                                .update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?",
                                new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1) {
                            zzic.g(logger);
                            logger.i.c(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                        }
                    } catch (SQLiteException e) {
                        // Unlike the earlier query failure, an update failure is rethrown after
                        // logging, so it leaves run() and the success log and scion.s call below
                        // are skipped.
                        zzic.g(logger);
                        logger.f.d("Failed to update google Signal pending batch. appid, rowId", appId, signalRowId, e);
                        throw e;
                    }
                    scion.l().n.c(appId, signalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                    scion.s(appId);
                }
            } else {
                // On a first failure for outcome 3, a fresh SgtmBackoff is stored without touching
                // its counters; on a repeat failure, failures is incremented and nextRetryMillis
                // recomputed.
                if (uploadStatus == 3) {
                    SgtmBackoff backoff = (SgtmBackoff) backoffs.get(destination);
                    if (backoff == null) {
                        backoff = new SgtmBackoff(scion);
                        backoffs.put(destination, backoff);
                    } else {
                        backoff.failures++;
                        backoff.nextRetryMillis = backoff.computeNextRetry();
                    }
                    // Seconds until retry use integer division: a difference of 90500 ms logs 90,
                    // and a retry time already past logs a negative number.
                    long now = scion.u().currentTimeMillis();
                    long untilRetry = backoff.nextRetryMillis - now;
                    scion.l().n.d("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                            appId, destination, untilRetry / 1000L);
                }
                // Reached for every outcome other than 1, including 3, so entering backoff is
                // always paired with a retry count increase.
                MeasurementStore retryStore = scion.c;
                zzpg.T(retryStore);
                Long boxedRowId = status.f;
                retryStore.incrementRetryCount(boxedRowId);
                scion.l().n.c(appId, boxedRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
            }
        }
    }

    // Fetches the app instance id into the shared reference and wakes up the waiting thread.
    private void fetchAppInstanceId() {
        // The caller's AtomicReference is also the monitor: the body runs while holding it and the
        // finally block notifies on it, so a thread waiting on that object is woken on every path,
        // including denied consent, a missing remote and a RemoteException.
        AtomicReference result = (AtomicReference) argument;
        synchronized (result) {
            try {
                zznl service = (zznl) target;
                zzic scion = (zzic) service.a;
                MeasurementPrefs prefs = scion.e;
                zzic.e(prefs);
                // Without analytics storage consent, the cached id in identity.g and the stored
                // prefs id are both cleared and the reference is set to null, so no earlier id is
                // handed back.
                if (!prefs.consentSettings().i(zzjk.ANALYTICS_STORAGE)) {
                    zzgu logger = scion.f;
                    zzic.g(logger);
                    logger.k.a("Analytics storage consent denied; will not get app instance id");
                    zzlj identity = ((zzic) service.a).m;
                    zzic.f(identity);
                    identity.g.set(null);
                    MeasurementPrefs storedPrefs = scion.e;
                    zzic.e(storedPrefs);
                    storedPrefs.appInstanceId.set(null);
                    result.set(null);
                } else {
                    zzgb remote = service.d;
                    // A null remote leaves the reference untouched, so the waiting thread sees
                    // whatever value it already held.
                    if (remote != null) {
                        zzr appInfo = (zzr) extra;
                        Preconditions.checkNotNull(appInfo);
                        // The reply is written to the reference first, and the identity and prefs
                        // copies are updated only when it is non-null, so a null reply does not
                        // erase earlier cached ids.
                        result.set(remote.y(appInfo));
                        String instanceId = (String) result.get();
                        if (instanceId != null) {
                            zzlj identity = ((zzic) service.a).m;
                            zzic.f(identity);
                            identity.g.set(instanceId);
                            MeasurementPrefs storedPrefs = scion.e;
                            zzic.e(storedPrefs);
                            storedPrefs.appInstanceId.set(instanceId);
                        }
                        service.W();
                    } else {
                        zzgu logger = scion.f;
                        zzic.g(logger);
                        logger.f.a("Failed to get app instance id");
                    }
                }
            } catch (RemoteException e) {
                // The exception comes from remote.y before set runs, so the reference keeps its
                // earlier value.
                zzgu logger = ((zzic) ((zznl) target).a).f;
                zzic.g(logger);
                logger.f.b(e, "Failed to get app instance id");
            } finally {
                result.notify();
            }
        }
    }

    // Fetches the app instance id and always hands the result (or null) to the receiver.
    private void deliverAppInstanceId() {
        // Same consent and remote logic as fetchAppInstanceId, but with the slots swapped (app
        // info in argument, receiver in extra) and the id kept in a local instead of a shared
        // reference.
        zzcs receiver = (zzcs) extra;
        zznl service = (zznl) target;
        // Starting at null means the finally block passes null to the receiver after denied
        // consent, a missing remote or a RemoteException.
        String instanceId = null;
        try {
            zzic scion = (zzic) service.a;
            MeasurementPrefs prefs = scion.e;
            zzgu logger = scion.f;
            zzic.e(prefs);
            if (!prefs.consentSettings().i(zzjk.ANALYTICS_STORAGE)) {
                zzic.g(logger);
                logger.k.a("Analytics storage consent denied; will not get app instance id");
                zzlj identity = scion.m;
                zzic.f(identity);
                identity.g.set(null);
                zzic.e(prefs);
                prefs.appInstanceId.set(null);
            } else {
                zzgb remote = service.d;
                if (remote != null) {
                    zzr appInfo = (zzr) argument;
                    Preconditions.checkNotNull(appInfo);
                    instanceId = remote.y(appInfo);
                    if (instanceId != null) {
                        zzlj identity = scion.m;
                        zzic.f(identity);
                        identity.g.set(instanceId);
                        zzic.e(prefs);
                        prefs.appInstanceId.set(instanceId);
                    }
                    service.W();
                } else {
                    zzic.g(logger);
                    logger.f.a("Failed to get app instance id");
                }
            }
        } catch (RemoteException e) {
            zzgu logger = ((zzic) service.a).f;
            zzic.g(logger);
            logger.f.b(e, "Failed to get app instance id");
        } finally {
            zzpp utils = ((zzic) service.a).i;
            zzic.e(utils);
            utils.v0(instanceId, receiver);
        }
    }

    @Override
    public void run() {
        // Each case casts the slots to the types its constructor stored; a mismatched layout shows
        // up as a ClassCastException when the task runs, not when it is built.
        switch (kind) {
            case 0: {
                // Re-applies placement configuration after a remote config event.
                AdManager manager = (AdManager) target;
                // Only PlacementController instances in adsByType are reconfigured; other
                // controllers are skipped, and the banner is handled once after the loop.
                Iterator iterator = manager.adsByType.values().iterator();
                while (iterator.hasNext()) {
                    AdController controller = (AdController) iterator.next();
                    if (controller instanceof PlacementController) {
                        PlacementController placements = (PlacementController) controller;
                        String event = (String) argument;
                        // With no config loaded, nothing is reloaded or swapped, but the listener
                        // update further down still applies.
                        if (placements.config != null) {
                            // Reloading and trimming happen only once the controller has started;
                            // before that, only the remote-config swap below can take effect.
                            if (placements.started) {
                                // Snapshots each slot's capacity and floor by key before
                                // reloadConfig, so the later comparison can tell whether the
                                // reload changed any sizes.
                                LinkedHashMap previous = new LinkedHashMap<>();
                                for (PlacementSlot slot : placements.slots.values()) {
                                    previous.put(slot.key, new int[]{slot.capacity, slot.floor});
                                }
                                int oldPoolSize = placements.poolSize;
                                int oldMaxConcurrent = placements.maxConcurrent;
                                placements.reloadConfig();
                                for (PlacementSlot slot : placements.slots.values()) {
                                    // Slots that hold a rewarded or fullscreen state are left
                                    // alone; only plain cached slots are trimmed.
                                    if (slot.rewardedState == null && slot.fullscreenState == null) {
                                        // Evict cached entries until the cache fits the new capacity.
                                        while (slot.cache.size() > slot.capacity) {
                                            String evictKey = null;
                                            AdCache cache = slot.cache;
                                            // The scan holds the cache's lock, but discard and
                                            // remove below run after the lock is released.
                                            synchronized (cache) {
                                                Iterator entries = cache.entries.values().iterator();
                                                int index = 0;
                                                int lastIndex = -1;
                                                while (entries.hasNext()) {
                                                    CacheEntry entry = (CacheEntry) entries.next();
                                                    // Each index is larger than the previous lastIndex,
                                                    // so this keeps the last entry in iteration order
                                                    // whose state is 3; with states [3, 1, 3], the third
                                                    // entry is evicted.
                                                    if (entry.state == 3 && index > lastIndex) {
                                                        evictKey = entry.key;
                                                        lastIndex = index;
                                                    }
                                                    index++;
                                                }
                                            }
                                            // When no entry has state 3, the loop stops even if
                                            // the cache is still over capacity, which keeps it
                                            // from spinning forever.
                                            if (evictKey == null) {
                                                break;
                                            }
                                            placements.discard(evictKey);
                                            slot.cache.remove(evictKey);
                                        }
                                    }
                                }
                                for (PlacementSlot slot : placements.slots.values()) {
                                    // Slots with outstanding demand are filled after trimming, so
                                    // fill runs against the new capacities.
                                    if (slot.pending > 0) {
                                        placements.fill(slot);
                                    }
                                }
                                // Example: pool size and max concurrency unchanged, slot a was [2,
                                // 1] and is now [3, 1], so the per-slot check sets changed; a slot
                                // whose key was not in the snapshot also counts, because its
                                // lookup returns null.
                                boolean changed = oldPoolSize != placements.poolSize
                                        || oldMaxConcurrent != placements.maxConcurrent;
                                if (!changed) {
                                    for (PlacementSlot slot : placements.slots.values()) {
                                        int[] sizes = (int[]) previous.get(slot.key);
                                        if (sizes != null && sizes[0] == slot.capacity && sizes[1] == slot.floor) {
                                            continue;
                                        }
                                        changed = true;
                                        break;
                                    }
                                }
                                if (changed) {
                                    // Listeners are notified only when a size or limit differed
                                    // from the snapshot.
                                    placements.notifyChanged(6);
                                }
                            }
                            // On both rc_ready and rc_fail, fresh pool and provider instances are
                            // offered to the slots, and this runs even when the controller has not
                            // started.
                            if ("rc_ready".equals(event) || "rc_fail".equals(event)) {
                                AdPool pool = AdPool.obtain(placements.appContext, placements.settings);
                                for (PlacementSlot slot : placements.slots.values()) {
                                    if (slot != null && slot.rewardedState != null) {
                                        RewardedAdState rewarded = slot.rewardedState;
                                        int rewardedStatus = rewarded.status;
                                        // Only a rewarded state with status 1 or 3 takes the new
                                        // pool; any other status keeps its current one.
                                        if (rewardedStatus == 1 || rewardedStatus == 3) {
                                            rewarded.pool = pool;
                                        }
                                    }
                                    if (slot != null && slot.fullscreenState != null) {
                                        FullscreenAdState fullscreen = slot.fullscreenState;
                                        AdProvider provider = AdProvider.obtain(placements.appContext, placements.settings);
                                        int fullscreenStatus = fullscreen.status;
                                        if (fullscreenStatus == 1 || fullscreenStatus == 3) {
                                            fullscreen.provider = provider;
                                        }
                                    }
                                    if (slot != null && slot.appOpenState != null) {
                                        AppOpenAdState appOpen = slot.appOpenState;
                                        AdProvider provider = AdProvider.obtain(placements.appContext, placements.settings);
                                        // An app-open state that is currently showing keeps its
                                        // current provider.
                                        if (!appOpen.showing) {
                                            appOpen.provider = provider;
                                        }
                                    }
                                }
                            }
                        }
                        // Only the interstitial and native controllers take the new listener, and
                        // a null listener never replaces an existing one.
                        if (controller == manager.adsByType.get(AdType.INTERSTITIAL)
                                || controller == manager.adsByType.get(AdType.NATIVE)) {
                            AdEventListener listener = (AdEventListener) extra;
                            if (listener != null) {
                                placements.listener = listener;
                            }
                        }
                    }
                }
                // Runs after the placement pass for every event name; the banner is loaded unless
                // it is already loading.
                BannerController banner = manager.banner;
                if (!banner.isLoading()) {
                    banner.load();
                }
                return;
            }

            case 1: {
                // The failure is forwarded through UnityHelper.sendEvent as an ad.onFailed event
                // whose payload UnityPayload.failure builds from the ad info and the error.
                AdInfo info = (AdInfo) extra;
                AdError error = (AdError) target;
                UnityHelper.sendEvent("ad.onFailed", UnityPayload.failure(info, error));
                return;
            }

            case 2: {
                AdManager manager = (AdManager) target;
                RetryTracker retryTracker = manager.retryTracker;
                PlacementSet loading = manager.loadingPlacements;
                String placement = (String) argument;
                // The retry tracker is reset only when it is following this placement, so retries
                // for other placements carry on.
                if (retryTracker.isTracking(placement)) {
                    manager.retryTracker.reset();
                }
                // pendingPlacements.remove runs even for a null name; the controller and the
                // loading set are changed only for a non-null one.
                manager.pendingPlacements.remove(placement);
                PlacementController controller = (PlacementController) extra;
                if (placement != null) {
                    controller.removePlacement(placement);
                }
                if (placement != null) {
                    loading.names.remove(placement);
                }
                RefreshScheduler scheduler = manager.refreshScheduler;
                // The listener gets whether a refresh is still scheduled and whether any placement
                // is still loading, both computed after the removals above.
                boolean hasPendingRefresh = scheduler != null && scheduler.pendingCount > 0;
                manager.stateListener.onStateChanged(hasPendingRefresh, !loading.names.isEmpty());
                return;
            }

            case 3: {
                // Any Throwable from the sink, Errors included, is caught and reported as a plugin
                // failure, so it does not reach the thread running this task.
                try {
                    ((AnalyticsSink) extra).logEvent((String) argument, (Map) target);
                } catch (Throwable t) {
                    CompositeAdapter.logPluginFailure("analytics", "firebase_analytics", "logEventToFirebase", t);
                }
                return;
            }

            case 4: {
                Map values = (Map) argument;
                ResultCallback callback = (ResultCallback) extra;
                // A null map is the failure signal, and only then is target read as the AdError.
                if (values != null) {
                    callback.onSuccess(values);
                } else {
                    callback.onFailure((AdError) target);
                }
                return;
            }

            case 5: {
                TenjinTracker tracker = (TenjinTracker) extra;
                RemotePolicy policy = (RemotePolicy) target;
                // The policy values are copied onto the tracker and policyApplied is set before
                // the log line and before send is called with the event string.
                tracker.connectEnabled = policy.connect;
                tracker.revenueRatio = policy.revenueRatio;
                tracker.policyApplied = true;
                StringBuilder builder = new StringBuilder("applyRemotePolicy connect=").append(tracker.connectEnabled)
                        .append(" revenueRatio=");
                LogHelper.appendAndLog(tracker.revenueRatio, "Tenjin", builder);
                tracker.send((String) argument, true);
                return;
            }

            case 6: {
                BannerAd banner = (BannerAd) extra;
                BannerController controller = (BannerController) target;
                // Loading happens only while the controller is enabled and this banner is still
                // active; otherwise the task does nothing.
                if (controller.isEnabled() && banner.active.get()) {
                    try {
                        Context context = null;
                        ActivityProvider provider = controller.activityProvider;
                        // The provider's context is preferred; the application context is the
                        // fallback when there is no provider or it returns null.
                        if (provider != null) {
                            context = provider.getContext();
                        }
                        if (context == null) {
                            context = controller.context.getApplicationContext();
                        }
                        banner.load(context);
                    } catch (Throwable t) {
                        AdLog.error("Ads/Banner", "loadBanner threw trigger=".concat((String) argument), t);
                    }
                }
                return;
            }

            case 7: {
                // Runs the Runnable in extra; argument and target are passed as labels to the
                // failure log, and nothing is rethrown.
                try {
                    ((Runnable) extra).run();
                } catch (Throwable t) {
                    CompositeAdapter.logPluginFailure((String) argument, "host", (String) target, t);
                }
                return;
            }

            case 8: {
                // Requests an in-app review flow from the Play Store.
                Context context = ((PlayServicesHelper) target).context;
                Context applicationContext = context.getApplicationContext();
                // The application context is used when non-null, and the helper's own context only
                // when getApplicationContext returns null.
                Context reviewContext = applicationContext != null ? applicationContext : context;
                InAppReviewClient client = new InAppReviewClient(reviewContext);
                com.google.android.play.core.review.b reviewManager = new com.google.android.play.core.review.b(client);
                InAppReviewClient reviewClient = reviewManager.a;
                StatusReporter logger = InAppReviewClient.logger;
                logger.info("requestInAppReview (%s)", new Object[]{reviewClient.packageName});
                ReviewServiceConnection connection = reviewClient.connection;
                Task task;
                // A null connection produces an already failed task with status code -1 instead of
                // a call to the review service.
                if (connection == null) {
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", StatusReporter.format(logger.tag,
                                "Play Store app is either not installed or not the official version", new Object[0]));
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap names = ReviewErrorCodes.names;
                    // The message adds the error's name and a documentation reference only when
                    // ReviewErrorCodes.names has an entry for -1; otherwise nothing follows the
                    // colon.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !names.containsKey(errorCode) ? ""
                            : CommonUtils.concat((String) names.get(errorCode),
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            ReviewErrorCodes.anchors.get(errorCode), ")"));
                    Status status = new Status(-1, message);
                    task = Tasks.forException(new ReviewException(status));
                } else {
                    // One TaskCompletionSource is passed twice to both the request and the call,
                    // and the call is posted to the connection's handler instead of running on
                    // this thread.
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    ReviewRequest request = new ReviewRequest(reviewClient, source, source);
                    ReviewServiceCall call = new ReviewServiceCall(connection, source, source, request);
                    connection.getHandler().post(call);
                    task = source.getTask();
                }
                // Both paths end here, so the TaskCallback receives the outcome whether or not the
                // store connection existed.
                task.addOnCompleteListener(new TaskCallback(3, this, reviewManager));
                return;
            }

            case 9: {
                Activity activity = (Activity) extra;
                StatusReporter callback = (StatusReporter) target;
                String pkg = (String) argument;
                try {
                    // Tries the market: scheme pinned to the Play Store package first; only an
                    // ActivityNotFoundException falls back to the web page, and any other failure
                    // goes straight to callback.fail.
                    Uri marketUri = Uri.parse("market://details?id=" + pkg);
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    marketIntent.setPackage("com.android.vending");
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(marketIntent);
                    AdLog.info("GoogleInstall", "openPlayStore market pkg=" + pkg);
                    // succeed is called once startActivity returns, which shows only that the
                    // launch was dispatched.
                    callback.succeed();
                } catch (ActivityNotFoundException fallback) {
                    try {
                        Uri webUri = Uri.parse("https://play.google.com/store/apps/details?id=" + pkg);
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
                        // The web fallback sets no package, so any app that handles an https view
                        // intent, such as a browser, can take it.
                        webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(webIntent);
                        AdLog.info("GoogleInstall", "openPlayStore web fallback pkg=" + pkg);
                        callback.succeed();
                    } catch (Throwable t) {
                        callback.fail(PlayServicesHelper.error("openPlayStore failed: " + t.getMessage(), t));
                    }
                } catch (Throwable t) {
                    callback.fail(PlayServicesHelper.error("openPlayStore failed: " + t.getMessage(), t));
                }
                return;
            }

            case 10: {
                // Shared counter, decremented under the array's own lock, and only the decrement
                // that reaches zero delivers; with two groups, the first call goes from 2 to 1
                // silently and the second from 1 to 0 delivers.
                int[] remaining = (int[]) argument;
                synchronized (remaining) {
                    if (--remaining[0] == 0) {
                        AdLog.info("GooglePay", "queryPurchases success total=" + ((List) extra).size());
                        try {
                            PayResultCallback callback = (PayResultCallback) target;
                            List purchases = (List) extra;
                            // The callback gets a new ArrayList built from the shared list, and a
                            // callback that throws is logged rather than propagated.
                            callback.onSuccess(new ArrayList<>(purchases));
                        } catch (Throwable t) {
                            AdLog.error("GooglePay", "queryPurchases.onPurchases threw", t);
                        }
                    }
                }
                return;
            }

            case 11: {
                BillingPlugin bridge = (BillingPlugin) target;
                List productIds = (List) argument;
                PayResultCallback callback = (PayResultCallback) extra;
                ArrayList<QueryProductDetailsParams.Product> inapp = new ArrayList<>();
                ArrayList<QueryProductDetailsParams.Product> subs = new ArrayList<>();
                // Ids missing from productKinds are logged and dropped; the rest are split by type
                // so that subscriptions and one-time products are queried separately.
                for (String pid : (List<String>) productIds) {
                    ProductType type = (ProductType) bridge.productKinds.get(pid);
                    if (type == null) {
                        AdLog.error("GooglePay", "queryProducts unknown id=" + pid + ", skipped", null);
                        continue;
                    }
                    String productType;
                    if (type == ProductType.SUBSCRIPTION) {
                        productType = "subs";
                    } else {
                        productType = "inapp";
                    }
                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(pid)
                            .setProductType(productType)
                            .build();
                    if ("subs".equals(productType)) {
                        subs.add(product);
                        continue;
                    }
                    inapp.add(product);
                }
                List merged = CommonUtils.newList();
                AtomicBoolean fired = new AtomicBoolean(false);
                // Counts the non-empty groups: ids a (one-time), b (subscription) and c (unknown)
                // give 1 + 1 = 2 pending queries, while a list of only unknown ids gives 0.
                int[] remaining = {(inapp.isEmpty() ? 0 : 1) + (subs.isEmpty() ? 0 : 1)};
                // With nothing to query, the callback succeeds at once with an empty list instead
                // of failing.
                if (remaining[0] == 0) {
                    AdLog.error("GooglePay", "queryProducts no valid ids requested=" + productIds.size(), null);
                    callback.onSuccess(Collections.emptyList());
                } else {
                    // Both handlers share the fired flag, the merged list and the countdown built
                    // here, so both async queries report into the same objects.
                    CountdownTask countdown = new CountdownTask(remaining, fired, merged, productIds, callback, 0);
                    if (!inapp.isEmpty()) {
                        QueryProductDetailsParams p = QueryProductDetailsParams.newBuilder().setProductList(inapp).build();
                        bridge.billingClient.queryProductDetailsAsync(p,
                                new ProductDetailsHandler(bridge, "inapp", fired, callback, merged, countdown));
                    }
                    if (!subs.isEmpty()) {
                        QueryProductDetailsParams p = QueryProductDetailsParams.newBuilder().setProductList(subs).build();
                        bridge.billingClient.queryProductDetailsAsync(p,
                                new ProductDetailsHandler(bridge, "subs", fired, callback, merged, countdown));
                    }
                }
                return;
            }

            case 12: {
                // Running on the calling thread is not allowed; record the violation instead.
                if (Thread.currentThread() == (Thread) extra) {
                    this.target = new InlineExecutionProhibitedException();
                } else {
                    ((Runnable) argument).run();
                }
                return;
            }

            case 13: {
                NativeAdHost host = (NativeAdHost) target;
                NativeOverlayState current = host.overlayState;
                NativeOverlayState overlay = (NativeOverlayState) argument;
                // A check is scheduled only if this overlay is still the host's current one, has a
                // root view, is not closed, has no recorded show time and the host is not
                // released.
                if (current == overlay && overlay.root != null && !overlay.closed
                        && overlay.shownAt <= 0L && !host.released) {
                    TaskRunnable check = (TaskRunnable) extra;
                    long delay = 2000L;
                    // The check task and its deadline on the elapsed-realtime clock (now plus 2000
                    // ms) are stored on the overlay before the check is posted to the root view.
                    overlay.revealTask = check;
                    overlay.checkDeadline = SystemClock.elapsedRealtime() + delay;
                    overlay.root.postDelayed(check, delay);
                }
                return;
            }

            case 14: {
                // Reports the overlay as failed when its ad view is not actually visible.
                NativeAdHost host = (NativeAdHost) target;
                NativeOverlayState current = host.overlayState;
                NativeOverlayState overlay = (NativeOverlayState) extra;
                // A stale or closed overlay is ignored; otherwise the pending check fields are
                // cleared before visibility is tested.
                if (current == overlay && !overlay.closed) {
                    overlay.revealTask = null;
                    overlay.checkDeadline = 0L;
                    View adView = overlay.adView;
                    Rect visible = new Rect();
                    // The check fails if the view is missing, not shown, has no on-screen
                    // rectangle, or that rectangle has zero width or height; a partly clipped view
                    // with a non-empty rectangle passes.
                    if (adView == null || !adView.isShown() || !adView.getGlobalVisibleRect(visible)
                            || visible.width() <= 0 || visible.height() <= 0) {
                        HashMap meta = new HashMap<>(8);
                        Map extras = overlay.extras;
                        if (extras != null) {
                            meta.putAll(extras);
                        }
                        View container = overlay.root;
                        if (container != null) {
                            meta.put("container_w", container.getWidth());
                            meta.put("container_h", container.getHeight());
                        }
                        meta.put("visible_w", visible.width());
                        meta.put("visible_h", visible.height());
                        // The first report carries only the diagnostics; then the callback fails
                        // with not_visible, showing is cleared, and a second report carries the
                        // error.
                        host.reporter.report(9, overlay.instanceId, overlay.scene, (String) argument, meta, null);
                        AdError err = AdError.of(4, "not_visible");
                        AdCallbacks.fail(overlay.callback, err);
                        NativeAdHost.setShowing(host, false);
                        Map overlayExtras = overlay.extras;
                        // meta already contains the extras, so merged is the extras overlaid by
                        // meta, and on a key clash the size values win.
                        HashMap merged;
                        if (overlayExtras == null) {
                            merged = meta;
                        } else {
                            HashMap combined = new HashMap<>(overlayExtras);
                            combined.putAll(meta);
                            merged = combined;
                        }
                        host.reporter.report(7, overlay.instanceId, overlay.scene, (String) argument, merged, err);
                    }
                }
                return;
            }

            case 15: {
                ((PlacementController) target).executor.submit(new DeferredTask(this, 10));
                return;
            }

            case 16: {
                // Sends a crash report, then throttles according to the queue's backoff.
                ReportQueue worker = (ReportQueue) target;
                SessionReport report = (SessionReport) argument;
                worker.sendReport(report, (TaskCompletionSource) extra);
                // The dropped-report counter is reset to 0 after each send.
                worker.onDemandCounter.droppedCount.set(0);
                // Example: ratePerMinute 10 gives a 6000 ms base; with base 2 and retryStep 3, the
                // delay is 8 × 6000 = 48000 ms. The cap holds every delay to 3.6e6 ms, one hour,
                // and a rate of 0 makes the base infinite, which the cap also clamps.
                double baseDelay = 60000.0 / worker.ratePerMinute;
                double delay = Math.min(3.6E06, Math.pow(worker.base, worker.retryStep()) * baseDelay);
                String delayMessage = new StringBuilder("Delay for: ")
                        .append(String.format(Locale.US, "%.2f", delay / 1000.0))
                        .append(" s for report: ").append(report.sessionId).toString();
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", delayMessage, null);
                }
                try {
                    // The sleep blocks the thread running this task, and that is how the throttle
                    // works; an interrupt only ends the wait early.
                    Thread.sleep((long) delay);
                } catch (InterruptedException ignored) {
                }
                return;
            }

            case 17: {
                Object result = null;
                try {
                    result = ((Callable) argument).call();
                } catch (Exception ignored) {
                    // A failed call is delivered as a null result.
                }
                ResultConsumer consumer = (ResultConsumer) extra;
                ((Handler) target).post(new PostedTask(26, consumer, result));
                return;
            }

            case 18: {
                ((ServiceConnector) target).onConnected((ComponentName) argument, (IBinder) extra);
                return;
            }

            case 19: {
                Uri uri = (Uri) argument;
                // Throws when called on the main thread, because the decode and the latch wait
                // below both block.
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) extra;
                Bitmap bitmap = null;
                if (parcelFileDescriptor != null) {
                    try {
                        // An OutOfMemoryError during decoding is logged and leaves bitmap null;
                        // the descriptor is still closed afterward.
                        bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
                    } catch (OutOfMemoryError e) {
                        Log.e("ImageManager", "OOM while loading bitmap for uri: ".concat(String.valueOf(uri)), e);
                    }
                    try {
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        Log.e("ImageManager", "closed failed", e);
                    }
                }
                // The bitmap, null included, is posted to the manager's handler along with the
                // latch, and this thread waits on the latch; an interrupt ends the wait early with
                // only a warning.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) target;
                ImageManager.zab(imageManager).post(
                        new com.google.android.gms.common.images.b(imageManager, uri, bitmap, countDownLatch));
                try {
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    Log.w("ImageManager", "Latch interrupted while posting ".concat(String.valueOf(uri)));
                }
                return;
            }

            case 20: {
                // Replays the host's lifecycle state on a newly added callback.
                LifecycleCallback callback = (LifecycleCallback) extra;
                LifecycleHost host = (LifecycleHost) target;
                // Callbacks are replayed in lifecycle order up to the host's state: state 3 gives
                // onCreate, onStart and onResume, state 5 adds onStop and onDestroy, and state 0
                // replays nothing.
                if (host.state > 0) {
                    Bundle saved = host.savedInstanceState;
                    // onCreate receives the sub-bundle stored under the key in argument, or null
                    // when the host has no saved state.
                    callback.onCreate(saved != null ? saved.getBundle((String) argument) : null);
                }
                if (host.state >= 2) {
                    callback.onStart();
                }
                if (host.state >= 3) {
                    callback.onResume();
                }
                if (host.state >= 4) {
                    callback.onStop();
                }
                if (host.state >= 5) {
                    callback.onDestroy();
                }
                return;
            }

            case 21: {
                Bundle bundle = (Bundle) extra;
                HpoaClient client = (HpoaClient) argument;
                SessionCallback sessionCallback = (SessionCallback) target;
                try {
                    HpoaService service = client.connection.service;
                    // Nothing is sent while the connection has no service; otherwise the parcel
                    // gets the int 1, the bundle and the callback binder in that order before
                    // proxy.A0 is called with 1.
                    if (service != null) {
                        zza proxy = (HpoaServiceProxy) service;
                        Parcel data = proxy.z0();
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                        data.writeStrongBinder(sessionCallback);
                        proxy.A0(1, data);
                    }
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown.
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e);
                }
                return;
            }

            case 22: {
                // Slot layout: service in target, property in argument and app info in extra; a
                // null value from property.h.zza() selects scion.a0, otherwise scion.Z.
                zzpg scion = ((zzjd) target).a;
                scion.V();
                zzah property = (zzah) argument;
                Object value = property.h.zza();
                zzr appInfo = (zzr) extra;
                if (value == null) {
                    scion.a0(property, appInfo);
                } else {
                    scion.Z(property, appInfo);
                }
                return;
            }

            case 23: {
                zzbh event = (zzbh) argument;
                zzr appInfo = (zzr) extra;
                zzjd service = (zzjd) target;
                zzpg scion = service.a;
                // Campaign events from the install referrer are renamed so they are not logged twice.
                if ("_cmp".equals(event.f)) {
                    zzbf params = event.g;
                    if (params != null) {
                        BaseBundle bundle = params.f;
                        // The rename happens only for a non-empty parameter bundle whose _cis is
                        // one of the two referrer sources; every other _cmp event passes on
                        // unchanged.
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                scion.l().l.b(event.toString(), "Event has been filtered ");
                                String origin = event.h;
                                long timestamp = event.i;
                                long id = event.j;
                                // The replacement keeps the original parameters, origin, timestamp
                                // and id and changes only the name, to _cmpx.
                                event = new zzbh("_cmpx", params, origin, timestamp, id);
                            }
                        }
                    }
                }
                String eventName = event.f;
                zzht configs = scion.a;
                zzpk utils = scion.g;
                zzpg.T(configs);
                zzc ees = null;
                String appId = appInfo.f;
                // An empty or null app id skips the lookup, leaving ees null, so the event is
                // passed on unchanged in the else branch.
                if (!TextUtils.isEmpty(appId)) {
                    ees = (zzc) configs.k.i(appId);
                }
                if (ees != null) {
                    zzab eesContext = null;
                    boolean applied = false;
                    try {
                        eesContext = ees.c;
                        zzpg.T(utils);
                        HashMap params = zzpk.x0(true, event.g.c0());
                        // The name is mapped through zzlt.b with the zzjm tables, and the original
                        // name is kept when no mapping exists.
                        String mapped = zzlt.b(eventName, zzjm.f, zzjm.a);
                        String eesName = mapped == null ? eventName : mapped;
                        applied = ees.a(new zzaa(eesName, event.i, params));
                    } catch (zzd e) {
                        scion.l().f.c(appInfo.g, eventName, "EES error. appId, eventName");
                    }
                    if (!applied) {
                        scion.l().n.b(eventName, "EES was not applied to event");
                        scion.V();
                        scion.e(event, appInfo);
                        return;
                    }
                    // An edited event replaces the original only when eesContext.b differs from
                    // eesContext.a; otherwise the original event is passed on.
                    if (!eesContext.b.equals(eesContext.a)) {
                        scion.l().n.b(eventName, "EES edited event");
                        zzpg.T(utils);
                        zzbh edited = zzpk.N(eesContext.b);
                        scion.V();
                        scion.e(edited, appInfo);
                    } else {
                        scion.V();
                        scion.e(event, appInfo);
                    }
                    // Created entries are converted and passed on after the main event, in list
                    // order.
                    if (!eesContext.c.isEmpty()) {
                        ArrayList created = eesContext.c;
                        int size = created.size();
                        for (int index = 0; index < size; index++) {
                            zzaa createdEvent = (zzaa) created.get(index);
                            scion.l().n.b(createdEvent.a, "EES logging created event");
                            zzpg.T(utils);
                            zzbh createdLogEvent = zzpk.N(createdEvent);
                            scion.V();
                            scion.e(createdLogEvent, appInfo);
                        }
                    }
                } else {
                    scion.l().n.b(appInfo.f, "EES not loaded for");
                    scion.V();
                    scion.e(event, appInfo);
                }
                return;
            }

            case 24: {
                // Uses the layout from the first constructor: extra is the event and argument its
                // origin.
                zzjd service = (zzjd) target;
                service.a.V();
                service.a.c((zzbh) extra, (String) argument);
                return;
            }

            case 25: {
                zzpg scion = ((zzjd) target).a;
                scion.V();
                zzpl data = (zzpl) argument;
                Object value = data.zza();
                zzr appInfo = (zzr) extra;
                // A null value from data.zza() passes only data.g to scion.X; otherwise the whole
                // data object goes to scion.W.
                if (value == null) {
                    scion.X(data.g, appInfo);
                } else {
                    scion.W(data, appInfo);
                }
                return;
            }

            case 26:
                updateQueuedBatch();
                return;

            case 27:
                fetchAppInstanceId();
                return;

            case 28:
                deliverAppInstanceId();
                return;

            default: {
                // Forwards the batch upload status to the measurement service.
                zznl service = (zznl) argument;
                zzr appInfo = (zzr) extra;
                zzaf status = (zzaf) target;
                zzic scion = (zzic) service.a;
                zzgb remote = service.d;
                // With no remote, the status is dropped with a log line; a RemoteException logs
                // the row id from status.f, and nothing is retried here.
                if (remote == null) {
                    zzgu logger = scion.f;
                    zzic.g(logger);
                    logger.f.a("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        remote.f0(appInfo, status);
                        service.W();
                    } catch (RemoteException e) {
                        zzgu logger = scion.f;
                        zzic.g(logger);
                        logger.f.c(status.f, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor that stores the slots as passed, so the caller has to order them to
     * match the casts of the chosen kind in run().
     */
    public TaskRunnable(int kind, Object target, Object argument, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Stores extra, target and argument by name for the given kind, with argument typed as a
     * String.
     */
    public TaskRunnable(int kind, Object owner, Object extra, Object target, String argument) {
        this.kind = kind;
        this.extra = extra;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Same slots in a different parameter order, again with argument typed as a String.
     */
    public TaskRunnable(Object target, String argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Another parameter order for the same slots, with kind passed last.
     */
    public TaskRunnable(Object argument, boolean flag, Object extra, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Sets only kind 17 and leaves every slot null; case 17 casts target to a Handler and posts to
     * it, so target has to be assigned through the public field before run().
     */
    public TaskRunnable() {
        this.kind = 17;
    }

    /**
     * Layout read by fetchAppInstanceId: the shared reference in argument, app info in extra and
     * the service in target, which is null-checked before it is stored.
     */
    public TaskRunnable(zznl service, AtomicReference result, zzr appInfo) {
        this.kind = 27;
        this.argument = result;
        this.extra = appInfo;
        Objects.requireNonNull(service);
        this.target = service;
    }

    /**
     * Pairs the task with the thread that must not run it; target starts null and is set only if
     * run() executes on that thread.
     */
    public TaskRunnable(Thread thread, Runnable task) {
        this.kind = 12;
        this.argument = task;
        this.extra = thread;
    }

    /**
     * Kind 5 layout as case 5 reads it: tracker in extra, policy in target and the event string in
     * argument.
     */
    public TaskRunnable(TenjinTracker tracker, RemotePolicy policy, String event) {
        this.kind = 5;
        this.extra = tracker;
        this.target = policy;
        this.argument = event;
    }
}
