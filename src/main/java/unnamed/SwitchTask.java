/*
 * A Runnable that performs one of 29 numbered operations, or a default one, on its payload, chosen
 * by taskId. Most cases only cast the payload and call one static or instance method on it. A few
 * have their own logic: cancelling a vibrator, flushing marked keys to storage, reporting WebView
 * start-up success, queueing an action, starting an app-ops watch and attaching a spacer view to a
 * native ad view.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.webkit.WebViewCompat;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.inmobi.media.W2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class SwitchTask implements Runnable {
    public final int taskId;
    public final Object payload;

    public SwitchTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean isMarked;
        int id = this.taskId;
        Object target = this.payload;
        // snapshot stays null unless case 1 finds the mark set, and only that case reads it.
        Map snapshot = null;
        // Each id expects one payload type; pairing an id with a payload of another type throws
        // ClassCastException at the cast.
        switch (id) {
            case 0:
                Vibrator vibrator = ((HapticHelper) target).getVibrator();
                // Without a vibrator this case does nothing; otherwise any ongoing vibration is
                // cancelled.
                if (vibrator != null) {
                    vibrator.cancel();
                    return;
                }
                return;
            case 1:
                SerializableKeys keys = (SerializableKeys) target;
                // pendingWrite is cleared before the keys lock is taken.
                keys.pendingWrite.set(null);
                // The mark decides whether anything is written. Under the keys lock, a marked
                // reference has its map copied, under the map's own lock, into an unmodifiable
                // snapshot, and then the mark is cleared. A second run with no new mark therefore
                // writes nothing.
                synchronized (keys) {
                    isMarked = keys.keysRef.isMarked();
                    if (isMarked) {
                        KeyMap keyMap = keys.keysRef.getReference();
                        synchronized (keyMap) {
                            snapshot = Collections.unmodifiableMap(new HashMap(keyMap.entries));
                        }
                        AtomicMarkableReference<KeyMap> reference = keys.keysRef;
                        reference.set(reference.getReference(), false);
                    }
                }
                // The store write uses the snapshot and runs after both locks are released, so it
                // does not hold up threads waiting on keys or keyMap.
                if (isMarked) {
                    MetadataOwner owner = keys.owner;
                    owner.store.writeKeyData(owner.sessionId, snapshot, keys.internal);
                    return;
                }
                return;
            case 2:
                W2.a((W2) target);
                return;
            case 3:
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) target;
                Uri uri = WebViewCompat.a;
                // The start-up callback is told it succeeded at once, with a StartUpResultStub
                // built from 0.
                callback.onSuccess(new StartUpResultStub(0));
                return;
            case 4:
                QueueClient client = (QueueClient) target;
                // This case only enqueues a QueuedAction built from the client and 27 onto the
                // client's queue.
                client.queue.enqueue(new QueuedAction(client, 27));
                return;
            case 5:
                ((com.adsurge.adn.x.a) target).b();
                return;
            case 6:
                com.mbridge.msdk.config.manager.a.g((com.mbridge.msdk.config.manager.a) target);
                return;
            case 7:
                com.mbridge.msdk.config.component.status.b.a((com.mbridge.msdk.config.component.status.b) target);
                return;
            case 8:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) target);
                return;
            case 9:
                com.mbridge.msdk.config.component.info.provider.subprovider.b.a((com.mbridge.msdk.config.component.info.provider.subprovider.b) target);
                return;
            case 10:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) target);
                return;
            case 11:
                ((com.adsurge.adn.D.b) target).a();
                return;
            case 12:
                com.vungle.ads.internal.session.b.b((File) target);
                return;
            case 13:
                ads_mobile_sdk.bp3 opsWatcher = (ads_mobile_sdk.bp3) target;
                ads_mobile_sdk.ap3 listener = new ads_mobile_sdk.ap3(opsWatcher);
                // A null service fails at getClass; that failure, like any other throwable while
                // registering the app-ops watch, is swallowed and the task ends.
                try {
                    Object systemService = opsWatcher.b.getSystemService("appops");
                    systemService.getClass();
                    ((AppOpsManager) systemService).startWatchingActive(ads_mobile_sdk.bp3.h, opsWatcher.c, listener);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            case 14:
                com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) target);
                return;
            case 15:
                ((com.adsurge.adn.r.c) target).a();
                return;
            case 16:
                com.mbridge.msdk.config.component.common.network.connect.socket.c.a((com.mbridge.msdk.config.component.common.network.connect.socket.c) target);
                return;
            case 17:
                ((com.mbridge.msdk.config.component.common.network.retry.c) target).b();
                return;
            case 18:
                ((com.adsurge.adn.D.c) target).d();
                return;
            case 19:
                com.adsurge.adn.m.d.a((com.adsurge.adn.m.d) target);
                return;
            case 20:
                com.adsurge.adn.q.d.w((com.adsurge.adn.q.d) target);
                return;
            case 21:
                ((sg.bigo.ads.h1.d) target).c();
                return;
            case 22:
                ((com.adsurge.adn.B.d) target).g();
                return;
            case 23:
                ((com.applovin.impl.a) target).b();
                return;
            case 24:
                ((com.adsurge.adn.C0.e) target).f();
                return;
            case 25:
                ((com.applovin.impl.e1) target).notifyDataSetChanged();
                return;
            case 26:
                com.inmobi.media.e5.a((com.inmobi.media.e5) target);
                return;
            case 27:
                ads_mobile_sdk.ew1 adViewHolder = (ads_mobile_sdk.ew1) target;
                // Under the holder's lock, and only while flag d is false and the ad view has a
                // context, a spacer view is created once and attached to the ad view.
                synchronized (adViewHolder) {
                    if (!adViewHolder.d.get()) {
                        View view = adViewHolder.b;
                        if (view != null) {
                            Context context = view.getContext();
                            if (context != null) {
                                if (adViewHolder.e == null) {
                                    View spacer = new View(context);
                                    // -1 is MATCH_PARENT, so the spacer spans the full width while
                                    // taking no height.
                                    spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                                    adViewHolder.e = spacer;
                                }
                                NativeAdView nativeAdView = adViewHolder.b;
                                View existing = adViewHolder.e;
                                // Comparing the spacer's parent with the ad view keeps repeated
                                // runs from adding the same spacer twice.
                                if (!StringUtils.areEqual(nativeAdView, existing != null ? existing.getParent() : null)) {
                                    ViewGroup viewGroup = adViewHolder.b;
                                    if (viewGroup != null) {
                                        viewGroup.addView(adViewHolder.e);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 28:
                com.mbridge.msdk.config.dynamic.utils.f.a((com.mbridge.msdk.config.dynamic.utils.f) target);
                return;
            default:
                ((com.adsurge.adn.o.f) target).b();
                return;
        }
    }
}
