/*
 * Runs one of three ad presentation jobs, chosen by mode. Mode 0 builds a full-screen native ad
 * overlay above the activity's content view. Mode 1 fits a native ad card into a patch layer that
 * the host resolves. Any other mode, which the second constructor always sets, picks and shows a
 * rewarded ad, falling back to interstitial or native inventory. Both constructors fill the same
 * untyped fields with different types, and each branch casts them back. Native failures go through
 * AdCallbacks.fail and a host report with event 7; the rewarded path ends in
 * AdSessionManager.show, failNoFill or a dispatched PolicyFailureTask.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.mml.ninjadash.game.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The field types depend on which constructor filled them, so every cast in run and presentPatch
 * is valid only when mode matches that constructor.
 */
public final class PresentTask implements Runnable {
    /**
     * 0 selects the overlay and 1 the patch. The first constructor must receive one of these,
     * because any other value reaches the rewarded branch, which casts host to AdSessionManager.
     */
    public final int mode;
    /**
     * A NativeAdHost from the first constructor, or an AdSessionManager from the second.
     */
    public final Object host;
    /**
     * The Activity for the native paths, or the rewarded PlacementGroup. The rewarded branch also
     * uses that PlacementGroup as an AdProviderPool.
     */
    public final Object source;
    /**
     * A PresentCallback for the native paths, or a RequestCallback that is forwarded to
     * AdSessionManager.show and failNoFill.
     */
    public final Object callback;
    public final String instanceId;
    /**
     * The scene string for the native paths, or the RequestContext for the rewarded path.
     */
    public final Object context;
    /**
     * The tag string for the native paths, or the interstitial AdProviderPool that serves as a
     * rewarded fallback.
     */
    public final Object auxiliary;
    public final Map extras;
    /**
     * The native ad object for the native paths, or the native AdProviderPool that serves as a
     * rewarded fallback.
     */
    public final Object nativeSource;

    /**
     * Builds a task for the native show paths and stores mode unchanged, so the caller decides
     * between overlay (0) and patch (1).
     */
    public PresentTask(NativeAdHost host, Activity activity, PresentCallback callback, String instanceId, String scene, String tag, Map extras, ads_mobile_sdk.bu1 nativeAd, int mode) {
        this.mode = mode;
        this.host = host;
        this.source = activity;
        this.callback = callback;
        this.instanceId = instanceId;
        this.context = scene;
        this.auxiliary = tag;
        this.extras = extras;
        this.nativeSource = nativeAd;
    }

    /**
     * Builds a task for the rewarded show path and fixes mode at 2. run handles that mode in its
     * default branch.
     */
    public PresentTask(AdSessionManager manager, String instanceId, Map extras, PlacementGroup placements, RequestCallback callback, RequestContext context, AdProviderPool interstitials, AdProviderPool natives) {
        this.mode = 2;
        this.host = manager;
        this.instanceId = instanceId;
        this.extras = extras;
        this.source = placements;
        this.callback = callback;
        this.context = context;
        this.auxiliary = interstitials;
        this.nativeSource = natives;
    }

    /**
     * Sizes a card from the placement and screen, then inflates and binds it into the host's patch
     * layer. It publishes the new state to host.patchState and calls onShown only when every step
     * succeeds. Early size or layout problems fail with a coded AdError. Any throwable instead
     * clears the layer and fails with code 4.
     */
    private void presentPatch() {
        String tag = (String) this.auxiliary;
        String scene = (String) this.context;
        String instanceId = this.instanceId;
        Map extras = this.extras;
        ads_mobile_sdk.bu1 nativeAd = (ads_mobile_sdk.bu1) this.nativeSource;
        Activity activity = (Activity) this.source;
        PresentCallback callback = (PresentCallback) this.callback;
        NativeAdHost host = (NativeAdHost) this.host;
        SlotResolver resolver = host.slotResolver;
        // A non-null patchState means a patch is already showing, so the host is marked blocked
        // before the new one is built. patchState itself is replaced only at the end of a
        // successful build.
        if (host.patchState != null) {
            NativeAdHost.setBlocked(host, true);
        }

        ViewGroup group = null;
        Throwable error;
        try {
            // A missing slot or a null layer both fail with code 5. The report passes no error
            // object, which is also true of the other early exits in this method.
            HostSlot slot = resolver.resolve(activity);
            PatchLayer layer = slot != null ? slot.layer : null;
            if (layer == null) {
                AdCallbacks.fail(callback, AdError.of(5, "no patch layer for native"));
                host.reporter.report(7, instanceId, scene, tag, extras, null);
                return;
            }

            ScreenMetrics screen = ScreenMetrics.of(activity);
            // Only width, height and density are copied in, and only these three are read below.
            // Width strictly greater than height counts as landscape, so a square screen is
            // treated as portrait.
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.widthPixels = screen.widthPixels;
            metrics.heightPixels = screen.heightPixels;
            metrics.density = screen.density;
            boolean landscape = metrics.widthPixels > metrics.heightPixels;

            // Without a placement in extras, width defaults to the smaller of the screen width
            // less 24dp and 360dp, and height defaults to 168dp.
            PlacementSize placement = PlacementUtils.parsePlacement(extras);
            int placementWidth;
            if (placement != null) {
                placementWidth = placement.width;
            } else {
                placementWidth = Math.min(metrics.widthPixels - AdLayoutUtils.dp(metrics, 24), AdLayoutUtils.dp(metrics, 360));
            }
            int placementHeight;
            if (placement != null) {
                placementHeight = placement.height;
            } else {
                placementHeight = AdLayoutUtils.dp(metrics, 168);
            }

            // PatchLayout captures this raw ratio before the 16:9 fallback below is applied, so
            // the logged patchLayout.ratio can differ from the ratio used for sizing.
            float ratio = AdLayoutUtils.aspectRatio(nativeAd.p);
            String body = nativeAd.f;
            // The body only counts in portrait. It raises the minimum card height from 168 to 186
            // and the chrome reserve from 96 to 114dp.
            boolean hasBody = !landscape && body != null && !body.isEmpty();
            float density = metrics.density;
            // Written as a negated comparison so that NaN also falls back to 1.0.
            if (!(density > 0.0F)) {
                density = 1.0F;
            }

            // Example at density 2.75: minWidth is 770, and minHeight is 512 with a body (511.5
            // rounds up) or 462 without one. A placement below either bound fails with code 5 and
            // a message giving the received size.
            int minWidth = Math.max(1, Math.round(280 * density));
            int minHeight = Math.max(1, Math.round((hasBody ? 186 : 168) * density));
            PatchLayout patchLayout;
            if (placementWidth >= minWidth && placementHeight >= minHeight) {
                patchLayout = new PatchLayout(ratio);
            } else {
                patchLayout = null;
            }
            if (patchLayout == null) {
                AdCallbacks.fail(callback, AdError.of(5, "placement too small for patch layout got=" + placementWidth + "x" + placementHeight));
                host.reporter.report(7, instanceId, scene, tag, extras, null);
                return;
            }

            // The view is inflated against the layer to get matching layout parameters, but it is
            // not attached here.
            View root = LayoutInflater.from(activity).inflate(R.layout.admob_native_patch_fused, layer, false);
            // The layout root must be a NativeAdView for binding to work; otherwise the task fails
            // with code 4.
            if (!(root instanceof NativeAdView)) {
                AdCallbacks.fail(callback, AdError.of(4, "patch layout root must be NativeAdView"));
                host.reporter.report(7, instanceId, scene, tag, extras, null);
                return;
            }

            NativeAdView adView = (NativeAdView) root;
            MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
            View mediaContainer = adView.findViewById(R.id.ad_media_container);
            // This reserves vertical space for the non-media parts of the card, and more of it
            // when a body is shown.
            int chromeHeight = AdLayoutUtils.dp(metrics, hasBody ? 114 : 96);
            float cardDensity = metrics.density;
            // The media width is the placement width minus round(12 × density), and never below 1.
            // For example, 990 at density 3 gives 954.
            int mediaWidth = Math.max(1, placementWidth - Math.max(1, Math.round(12 * (cardDensity > 0.0F ? cardDensity : 1.0F))));
            int minMediaHeight = AdLayoutUtils.dp(metrics, 120);
            // When the chrome reserve is larger than the placement height, this clamps to 1 rather
            // than going negative.
            int maxMediaHeight = Math.max(1, placementHeight - chromeHeight);
            // Fall back to 16:9 when the reported aspect ratio is unusable.
            if (!(ratio > 0.1F) || !(ratio < 10.0F) || Float.isNaN(ratio)) {
                ratio = 1.7777778F;
            }
            // Example: 954 / 1.7777778 = 536.6, which rounds to 537. With placementHeight 900 and
            // a chrome reserve of 288, maxMediaHeight is 612, so 537 stands and cardHeight is
            // min(825, 900) = 825.
            int mediaHeight = Math.min(Math.max(1, Math.round(mediaWidth / ratio)), maxMediaHeight);
            // The height is raised to the minimum only when maxMediaHeight can hold it, so the
            // media never forces the card past the placement. When the maximum is below the
            // minimum, the height stays clamped at the maximum.
            if (mediaHeight < minMediaHeight && maxMediaHeight >= minMediaHeight) {
                mediaHeight = minMediaHeight;
            }
            // The card height is capped at the placement height even when the media plus chrome
            // would be taller.
            int cardHeight = Math.min(mediaHeight + chromeHeight, placementHeight);
            MediaSize size = new MediaSize(mediaWidth, mediaHeight, cardHeight, ratio);
            // The size is applied once before binding and again after it, so the computed size is
            // the one left in place once NativeAdBinder.bind returns.
            MediaSizer.apply(mediaContainer, mediaView, size);

            // The instrumented listener carries the same instance, scene, tag and extras as the
            // reports, and it is handed to the ad before binding.
            InstrumentedNativeAdHost listener = new InstrumentedNativeAdHost(host, instanceId, scene, tag, nativeAd, extras);
            nativeAd.c.setValue(nativeAd, ads_mobile_sdk.bu1.q[0], listener);
            NativeAdBinder.bind(adView, nativeAd, mediaView, landscape);
            MediaSizer.apply(mediaContainer, mediaView, size);
            // layoutCard places the card within the layer using the optional placement and the
            // final card height.
            CardLayoutHelper.layoutCard(layer, adView, placement, metrics, cardHeight);
            AdLog.info("Plugin/AdMob/Native",
                    "patchMediaSize layout=FUSED w=" + mediaWidth + " h=" + mediaHeight + " cardH=" + cardHeight
                    + " ratio=" + ratio + " hasBody=" + hasBody);

            // Unlike the overlay state, the patch state records the layer instead of a root and
            // shell.
            NativeOverlayState state = new NativeOverlayState();
            state.instanceId = instanceId;
            state.scene = scene;
            state.extras = extras;
            state.callback = callback;
            state.layer = layer;
            state.adView = adView;
            state.activity = activity;
            // The state is published before onShown, so code reached from the callback already
            // sees the new patch.
            host.patchState = state;
            AdLog.info("Plugin/AdMob/Native",
                    "presentPatch landscape=" + landscape + " placement=" + (placement != null)
                    + " patchLayout=FUSED preferred=FUSED downgraded=false ratio=" + patchLayout.ratio
                    + " scene=" + scene);
            // A null callback is allowed here; onShown is simply skipped.
            if (callback != null) {
                callback.onShown();
            }
            return;
        } catch (Throwable t) {
            error = t;
        }

        // This is reached only after a throwable. The slot is resolved again because the earlier
        // lookup is scoped to the try block. Every child of the layer is removed, not only this
        // card.
        HostSlot slot = resolver.resolve(activity);
        if (slot != null) {
            group = slot.layer;
        }
        if (group != null) {
            group.removeAllViews();
        }
        AdLog.error("Plugin/AdMob/Native", "presentPatch threw instanceId=" + instanceId, error);
        // Unlike the early exits, this failure carries the throwable, and the same AdError object
        // goes to both the callback and the report.
        AdError failure = new AdError(4, 4, "native patch show threw", error);
        AdCallbacks.fail(callback, failure);
        host.reporter.report(7, this.instanceId, scene, tag, this.extras, failure);
    }

    @Override
    public final void run() {
        // 0 builds the overlay, 1 delegates to presentPatch, and anything else runs the rewarded
        // selection.
        switch (this.mode) {
            case 0: {
                String tag = (String) this.auxiliary;
                String scene = (String) this.context;
                String instanceId = this.instanceId;
                Map extras = this.extras;
                ads_mobile_sdk.bu1 nativeAd = (ads_mobile_sdk.bu1) this.nativeSource;
                PresentCallback callback = (PresentCallback) this.callback;
                Activity activity = (Activity) this.source;
                NativeAdHost host = (NativeAdHost) this.host;
                // An existing overlay state marks the host as loading while the replacement is
                // built.
                if (host.overlayState != null) {
                    NativeAdHost.setLoading(host, true);
                }

                Throwable error;
                FrameLayout root = null;
                try {
                    // Without the content view there is nothing to cover, so the task fails with
                    // code 5. Unlike the other early exits, the report here includes the error.
                    ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                    if (content == null) {
                        AdCallbacks.fail(callback, AdError.of(5, "no_content"));
                        host.reporter.report(7, this.instanceId, (String) this.context, (String) this.auxiliary, this.extras, AdError.of(5, "no_content"));
                        return;
                    }

                    // The root is full screen and clickable, so it consumes taps that would
                    // otherwise reach views beneath the overlay. It is attached before the card is
                    // built, which is why each later failure path must remove it.
                    root = new FrameLayout(activity);
                    root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    root.setClickable(true);
                    content.addView(root);
                    // This path reads the activity's own display metrics, whereas the patch path
                    // goes through ScreenMetrics.
                    DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                    int widthPixels = displayMetrics.widthPixels;
                    int heightPixels = displayMetrics.heightPixels;
                    boolean landscape = widthPixels > heightPixels;
                    // topBarClose controls three things: where the close button goes, whether 32dp
                    // is reserved in portrait, and, negated, whether media is laid out full bleed.
                    boolean topBarClose = ChromeUtils.useTopBarClose(nativeAd);
                    LayoutInflater inflater = LayoutInflater.from(activity);

                    // The shell is inflated without attaching. It is added to root only after the
                    // overlay state is stored.
                    View shell = inflater.inflate(R.layout.admob_native_shell, root, false);
                    ViewGroup cardHost = (ViewGroup) shell.findViewById(R.id.ad_native_card_host);
                    View card = inflater.inflate(R.layout.admob_native_card, cardHost, false);
                    if (!(card instanceof NativeAdView)) {
                        NativeAdHost.removeLayout(root);
                        AdCallbacks.fail(callback, AdError.of(4, "native layout root must be NativeAdView"));
                        host.reporter.report(7, this.instanceId, (String) this.context, (String) this.auxiliary, this.extras, null);
                        return;
                    }
                    NativeAdView adView = (NativeAdView) card;
                    MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                    View mediaContainer = adView.findViewById(R.id.ad_media_container);

                    ads_mobile_sdk.c7 aspect = nativeAd.p;
                    PageLayout layout;
                    // The landscape sizing is delegated in full; the portrait case is computed
                    // inline below.
                    if (landscape) {
                        layout = AdLayoutUtils.landscapeLayout(displayMetrics, widthPixels, heightPixels, aspect, topBarClose);
                    } else {
                        // This portrait ratio is used without the 0.1 to 10 range check that the
                        // patch path applies.
                        float ratio = AdLayoutUtils.aspectRatio(aspect);
                        // The card spans the screen width less 10dp, and the media area is a
                        // further 10dp narrower.
                        int cardSpan = widthPixels - AdLayoutUtils.dp(displayMetrics, 10);
                        int availableWidth = cardSpan - AdLayoutUtils.dp(displayMetrics, 10);
                        int topBarHeight;
                        if (topBarClose) {
                            topBarHeight = AdLayoutUtils.dp(displayMetrics, 32);
                        } else {
                            topBarHeight = 0;
                        }
                        int chromeHeight = AdLayoutUtils.dp(displayMetrics, 110);
                        // The vertical media budget is the screen height minus 10dp, the optional
                        // top bar and 110dp of chrome, and never below 1.
                        int mediaHeight = Math.max(1, heightPixels - AdLayoutUtils.dp(displayMetrics, 10) - topBarHeight - chromeHeight);
                        int mediaWidth = Math.max(availableWidth, 1);
                        // The height fitted from the width is truncated, not rounded. Example:
                        // width 1040 at 16:9 fits 585, which is within a budget of 1800, so the
                        // media is 1040x585. At ratio 0.5 the fit is 2080, which exceeds 1800, so
                        // the width shrinks to 900 at height 1800.
                        int fittedHeight = (int) (mediaWidth / ratio);
                        if (fittedHeight > mediaHeight) {
                            mediaWidth = Math.max((int) (mediaHeight * ratio), 1);
                        } else {
                            mediaHeight = fittedHeight;
                        }
                        // Grow to the minimum media height only if the matching width still fits.
                        int finalHeight = AdLayoutUtils.dp(displayMetrics, 120);
                        int finalWidth;
                        // The assignment inside the condition runs only when the height is below
                        // the minimum. Example with a 330px minimum: ratio 16:9 needs width 586,
                        // which fits in 1040, so the media grows to 586x330. Ratio 4.0 fits
                        // 1040x260 but would need width 1320, so it stays at 1040x260.
                        if (mediaHeight >= finalHeight || (finalWidth = Math.max((int) (finalHeight * ratio), 1)) > availableWidth) {
                            finalHeight = mediaHeight;
                            finalWidth = mediaWidth;
                        }
                        layout = new PageLayout(finalWidth, finalHeight, ratio, cardSpan, 0);
                    }

                    int cardWidth = layout.cardWidth;
                    // The card takes the layout's card width and wraps its content vertically.
                    cardHost.addView(adView, new FrameLayout.LayoutParams(cardWidth, -2));
                    boolean fullBleed = !topBarClose;
                    // As in the patch path, the size is applied before and after binding, so the
                    // final media size is the computed one.
                    AdLayoutUtils.applyMediaSize(mediaContainer, mediaView, layout, landscape, fullBleed);
                    AdLog.info("Plugin/AdMob/Native",
                            "overlayMediaSize w=" + layout.mediaWidth + " h=" + layout.mediaHeight + " cardW=" + cardWidth
                            + " minCardW=" + layout.minCardWidth + " ratio=" + layout.ratio + " landscape=" + landscape);

                    InstrumentedNativeAdHost listener = new InstrumentedNativeAdHost(host, this.instanceId, (String) this.context, (String) this.auxiliary, nativeAd, this.extras);
                    nativeAd.c.setValue(nativeAd, ads_mobile_sdk.bu1.q[0], listener);
                    NativeAdBinder.bind(adView, nativeAd, mediaView, landscape);
                    AdLayoutUtils.applyMediaSize(mediaContainer, mediaView, layout, landscape, fullBleed);

                    // This is true only when extras maps "_lowGeoChrome" to exactly "next"; null
                    // extras give false. The flag only affects how the close buttons are styled.
                    boolean lowGeoChrome = extras != null && "next".equals(extras.get("_lowGeoChrome"));
                    // This is the same call that produced topBarClose and decides which close
                    // control is shown.
                    boolean showTopBar = ChromeUtils.useTopBarClose(nativeAd);
                    View topChrome = adView.findViewById(R.id.ad_top_chrome);
                    View closeTop = adView.findViewById(R.id.ad_close_top);
                    View closeOverlay = adView.findViewById(R.id.ad_close_overlay);
                    // Exactly one of the top close and the overlay close is made visible. Any view
                    // missing from the layout is skipped.
                    if (topChrome != null) {
                        topChrome.setVisibility(showTopBar ? View.VISIBLE : View.GONE);
                    }
                    if (closeTop != null) {
                        closeTop.setVisibility(showTopBar ? View.VISIBLE : View.GONE);
                        if (showTopBar) {
                            ChromeUtils.styleCloseButton(closeTop, false, lowGeoChrome);
                        }
                    }
                    if (closeOverlay != null) {
                        closeOverlay.setVisibility(showTopBar ? View.GONE : View.VISIBLE);
                        if (!showTopBar) {
                            ChromeUtils.styleCloseButton(closeOverlay, true, lowGeoChrome);
                        }
                    }

                    // The overlay close is inset 5dp plus 3dp from both the top and the end edge.
                    // This is applied only when its parameters are FrameLayout ones; otherwise the
                    // inflated placement is kept.
                    if (!topBarClose) {
                        View overlayClose = adView.findViewById(R.id.ad_close_overlay);
                        if (overlayClose != null) {
                            DisplayMetrics closeMetrics;
                            if (overlayClose.getResources() != null) {
                                closeMetrics = overlayClose.getResources().getDisplayMetrics();
                            } else {
                                closeMetrics = null;
                            }
                            int top = AdLayoutUtils.dp(closeMetrics, 5);
                            int end = AdLayoutUtils.dp(closeMetrics, 5);
                            int inset = AdLayoutUtils.dp(closeMetrics, 3);
                            ViewGroup.LayoutParams layoutParams = overlayClose.getLayoutParams();
                            if (layoutParams instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                                // top | end
                                params.gravity = 8388661;
                                params.topMargin = top + inset;
                                params.setMarginEnd(end + inset);
                                overlayClose.setLayoutParams(params);
                            }
                        }
                    }

                    // One listener is shared by both close buttons, so either button triggers the
                    // same host action.
                    HostClickListener closeListener = new HostClickListener(host, 2);
                    View closeTopButton = adView.findViewById(R.id.ad_close_top);
                    View closeOverlayButton = adView.findViewById(R.id.ad_close_overlay);
                    if (closeTopButton != null) {
                        closeTopButton.setOnClickListener(closeListener);
                    }
                    if (closeOverlayButton != null) {
                        closeOverlayButton.setOnClickListener(closeListener);
                    }

                    NativeOverlayState state = new NativeOverlayState();
                    state.instanceId = instanceId;
                    state.scene = scene;
                    state.extras = extras;
                    state.callback = callback;
                    state.root = root;
                    state.shell = shell;
                    state.adView = adView;
                    state.activity = activity;
                    // The state is stored before the shell is attached. If anything from here on
                    // throws, the catch block finds this state, cancels its reveal and removes its
                    // root.
                    host.overlayState = state;
                    root.addView(shell);
                    AdLog.info("Plugin/AdMob/Native",
                            "presentOverlay landscape=" + landscape + " topBarClose=" + topBarClose + " cardW=" + cardWidth
                            + " scene=" + scene);

                    // The slot's placeholder, when the host resolves one, is hidden while the
                    // overlay is up.
                    HostSlot slot = host.slotResolver.resolve(activity);
                    View placeholder;
                    if (slot != null) {
                        placeholder = slot.placeholder;
                    } else {
                        placeholder = null;
                    }
                    if (placeholder != null) {
                        placeholder.setVisibility(View.GONE);
                    }
                    // The overlay is registered with the host under the tag before the caller
                    // hears onShown.
                    NativeAdHost.registerOverlay(host, state, tag);
                    if (callback != null) {
                        callback.onShown();
                    }

                    // The reveal is scheduled only when both root and shell are recorded. The
                    // closed check covers an overlay that was closed during onShown.
                    View stateRoot = state.root;
                    if (stateRoot != null && state.shell != null) {
                        if (state.closed) {
                            return;
                        }
                        // While the host is suspended, no reveal is posted. Any pending reveal is
                        // cancelled, and a 2000 ms delay is recorded on the state instead.
                        if (host.suspended) {
                            NativeAdHost.cancelReveal(state);
                            state.revealDelayMs = 2000L;
                            return;
                        }
                        state.revealDelayMs = 0L;
                        // The reveal task is kept on the state so that cancelReveal can reach it.
                        // It is wrapped in another TaskRunnable and posted to the root's message
                        // queue, so it runs on the UI thread after this call returns.
                        TaskRunnable reveal = state.revealTask = new TaskRunnable(host, tag, 14, state);
                        stateRoot.post(new TaskRunnable(13, host, state, reveal));
                    }
                    return;
                } catch (Throwable t) {
                    error = t;
                }

                // The current overlay state is torn down first: its reveal is cancelled, its root
                // removed and the field cleared.
                NativeOverlayState failed = host.overlayState;
                if (failed != null) {
                    NativeAdHost.cancelReveal(failed);
                    NativeAdHost.removeLayout(host.overlayState.root);
                    host.overlayState = null;
                }
                // Removing this task's own root also covers a throw that happened after root was
                // attached but before the state was stored.
                NativeAdHost.removeLayout(root);
                AdLog.error("Plugin/AdMob/Native", "presentOverlay threw instanceId=" + instanceId, error);
                AdError failure = new AdError(4, 4, "native show threw", error);
                AdCallbacks.fail(callback, failure);
                host.reporter.report(7, this.instanceId, (String) this.context, (String) this.auxiliary, this.extras, failure);
                return;
            }

            case 1:
                this.presentPatch();
                return;

            // Rewarded show: try a cross-format value pick, then the first ready rewarded
            // provider, then a fallback-only pick. Each stage runs only when the previous one
            // shows nothing.
            default: {
                AdType nativeFormat = AdType.NATIVE;
                AdType rewarded = AdType.REWARDED;
                AdSessionManager manager = (AdSessionManager) this.host;
                // When isThrottled reports true, the branch does nothing: no callback, no report,
                // and lastShowAt unchanged.
                if (!AdSessionManager.isThrottled(manager, "showRewarded", this.instanceId, manager.lastShowAt)) {
                    manager.lastShowAt = System.currentTimeMillis();
                    manager.markShowRequested(rewarded, this.instanceId, this.extras);
                    ShowDiagnostics.logStart("showRewarded", this.instanceId);
                    // This inventory comes from the manager's pools and is only logged. Selection
                    // uses the three pools passed to the constructor.
                    EnumMap pools = manager.pools;
                    AdProviderPool rewardedPool = (AdProviderPool) pools.get(rewarded);
                    AdType interstitial = AdType.INTERSTITIAL;
                    AdProviderPool interstitialPool = (AdProviderPool) pools.get(interstitial);
                    AdProviderPool nativePool = (AdProviderPool) pools.get(nativeFormat);
                    ArrayList inventory = new ArrayList<>();
                    if (rewardedPool != null) {
                        inventory.addAll(rewardedPool.inventory());
                    }
                    if (interstitialPool != null) {
                        inventory.addAll(interstitialPool.inventory());
                    }
                    if (nativePool != null) {
                        inventory.addAll(nativePool.inventory());
                    }
                    ShowDiagnostics.logInventory(inventory);

                    PlacementGroup placements = (PlacementGroup) this.source;
                    AdProviderPool interstitials = (AdProviderPool) this.auxiliary;
                    AdProviderPool natives = (AdProviderPool) this.nativeSource;
                    AdError policyError = placements.policyError();
                    // A policy error stops the show. The failure is dispatched as a
                    // PolicyFailureTask, and no candidate is examined.
                    if (policyError != null) {
                        ShowDiagnostics.logPolicyBlock("showRewarded", rewarded, this.instanceId, policyError);
                        ShowDiagnostics.logResult("showRewarded", "reason=policy");
                        manager.dispatcher.dispatch(new PolicyFailureTask(this, policyError, false, 7));
                    } else {
                        // In mode 4 the value pick is skipped, and the task goes to no fill if no
                        // rewarded provider is ready. In mode 0 both the value pick and the
                        // fallback pick yield nothing.
                        int fallbackMode = placements.fallbackMode;
                        List candidates = placements.candidates(false);
                        // An empty rewarded list skips both rewarded attempts and goes straight to
                        // the fallback section.
                        if (!candidates.isEmpty()) {
                            if (fallbackMode != 4) {
                                long startedAt = System.currentTimeMillis();
                                List interstitialCandidates = interstitials.candidates(false);
                                List nativeCandidates = natives.candidates(false);
                                // When a refresh is called for, all three candidate lists are
                                // fetched again with candidates(true).
                                boolean refresh = AdSessionManager.shouldRefresh(manager, candidates, interstitialCandidates, nativeCandidates);
                                if (refresh) {
                                    candidates = placements.candidates(true);
                                }
                                if (refresh) {
                                    interstitialCandidates = interstitials.candidates(true);
                                }
                                if (refresh) {
                                    nativeCandidates = natives.candidates(true);
                                }

                                // Pick the most valuable ad across rewarded and fallback formats.
                                SelectionResult pick;
                                if (fallbackMode != 0 && fallbackMode != 4 && candidates != null && !candidates.isEmpty()) {
                                    List fallbacks = ShowDiagnostics.fallbackCandidates(fallbackMode, interstitialCandidates, nativeCandidates);
                                    BidCandidate boosted;
                                    // The zero-estimate boost applies only after a refresh, when
                                    // zero estimates are present and pickBoosted returns a
                                    // candidate. Otherwise the best of the merged list wins.
                                    if (refresh && ZeroEstimates.hasZeroEstimates(candidates, fallbacks, null)
                                            && (boosted = ZeroEstimates.pickBoosted(ShowDiagnostics.merge(candidates, fallbacks))) != null) {
                                        pick = new SelectionResult(boosted, new SelectionReason("meta_zero_boost", "zero_est", null, null), false, 6);
                                    } else {
                                        List merged = ShowDiagnostics.merge(candidates, fallbacks);
                                        if (!merged.isEmpty()) {
                                            pick = StringUtils.selectBest(merged);
                                        } else {
                                            pick = null;
                                        }
                                    }
                                } else {
                                    pick = null;
                                }

                                if (pick != null) {
                                    BidCandidate winner = pick.candidate;
                                    if (winner != null) {
                                        AdType winnerFormat = winner.format;
                                        // A winner from any format other than rewarded is shown as
                                        // a cross-format fill.
                                        boolean crossFormat = winnerFormat != rewarded;
                                        AdProviderPool winnerPool;
                                        // Native winners come from the native pool and
                                        // interstitial winners from the interstitial pool.
                                        // Anything else comes from the rewarded placements.
                                        if (winnerFormat == nativeFormat) {
                                            winnerPool = natives;
                                        } else if (winnerFormat == interstitial) {
                                            winnerPool = interstitials;
                                        } else {
                                            winnerPool = placements;
                                        }
                                        SelectionReason info = pick.reason;
                                        String sourceLabel = AdSessionManager.sourceLabel(manager, winner);
                                        int rank = AdSessionManager.rankOf(manager, winner);
                                        ShowDiagnostics.merge(candidates, ShowDiagnostics.fallbackCandidates(fallbackMode, interstitialCandidates, nativeCandidates));
                                        ShowDiagnostics.logPick("showRewarded", 0, info, sourceLabel, rank, winner, startedAt,
                                                "valuePick fallback=".concat(FallbackModes.describe(fallbackMode)));
                                        // The winner is recorded before its ready key is checked.
                                        // If the key is null, the recorded pick stands and control
                                        // falls through to the provider scan.
                                        manager.recordWinner(rewarded, this.instanceId, winner,
                                                ShowDiagnostics.merge(candidates, ShowDiagnostics.fallbackCandidates(fallbackMode, interstitialCandidates, nativeCandidates)),
                                                this.extras, null);
                                        String adKey = winnerPool.readyKey(winner.id);
                                        if (adKey != null) {
                                            ShowDiagnostics.logResult("showRewarded", null);
                                            AdSessionManager.show(rewarded, manager, (RequestContext) this.context, winnerPool, (RequestCallback) this.callback,
                                                    "showRewarded", this.instanceId, adKey, this.extras, crossFormat, false);
                                            return;
                                        }
                                    }
                                }
                            }

                            // Otherwise show the first rewarded provider that has an ad ready.
                            AdProviderPool pool = placements;
                            Iterator iterator = pool.entries.values().iterator();
                            while (true) {
                                String adId;
                                if (iterator.hasNext()) {
                                    ProviderEntry entry = (ProviderEntry) iterator.next();
                                    // The else-if chain consults only the first non-null source of
                                    // an entry. If that source yields no showable candidate, the
                                    // entry is skipped without trying its other sources.
                                    if (entry.primarySource != null) {
                                        BidCandidate candidate = entry.primarySource.bestCandidate(pool.contextFor(entry.slot.unitId()));
                                        if (candidate == null || !pool.canShow(entry.slot, candidate.id)) {
                                            continue;
                                        }
                                        adId = candidate.id;
                                    } else if (entry.secondarySource != null) {
                                        BidCandidate candidate = entry.secondarySource.bestCandidate(pool.contextFor(entry.slot.unitId()));
                                        if (candidate == null || !pool.canShow(entry.slot, candidate.id)) {
                                            continue;
                                        }
                                        adId = candidate.id;
                                    } else if (entry.tertiarySource != null) {
                                        BidCandidate candidate = entry.tertiarySource.bestCandidate(pool.contextFor(entry.slot.unitId()));
                                        if (candidate == null || !pool.canShow(entry.slot, candidate.id)) {
                                            continue;
                                        }
                                        adId = candidate.id;
                                    } else {
                                        // An entry with no sources uses the pool's own ready ad
                                        // for its slot.
                                        adId = pool.readyAdId(entry.slot);
                                        if (adId == null) {
                                            continue;
                                        }
                                    }
                                } else {
                                    // After all entries have been scanned, the default slot is
                                    // tried once. A null result breaks out to the fallback
                                    // section.
                                    AdSlot defaultSlot = pool.defaultSlot;
                                    if (defaultSlot != null) {
                                        adId = pool.readyAdId(defaultSlot);
                                    } else {
                                        adId = null;
                                    }
                                }

                                if (adId != null) {
                                    // The ready id is matched against the rewarded candidates by
                                    // id so that its estimate can be recorded; null entries are
                                    // skipped.
                                    Iterator candidateIterator = candidates.iterator();
                                    BidCandidate match;
                                    do {
                                        if (!candidateIterator.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = (BidCandidate) candidateIterator.next();
                                    } while (match == null || !adId.equals(match.id));

                                    String missing = "-";
                                    if (match != null) {
                                        manager.recordWinner(rewarded, this.instanceId, match, candidates, this.extras, null);
                                        StringBuilder builder = new StringBuilder("winner=").append(match.format.label)
                                                .append(" provider=");
                                        String provider = match.provider;
                                        // An empty provider is logged as "-".
                                        ShowDiagnostics.logResult("showRewarded",
                                                builder.append(!provider.isEmpty() ? provider : missing).append(" est=")
                                                .append(EstimateFormat.format(match.estimatedRevenue)).append(" id=").append(match.id).toString());
                                    } else {
                                        // With no matching candidate, a rewarded candidate is
                                        // synthesized from the id. Its provider is derived from
                                        // the id and its estimate is NaN.
                                        BidCandidate fallback = new BidCandidate(adId, rewarded, AdLayoutUtils.providerOf(adId), -1, 0L, Double.NaN, "", "");
                                        manager.recordWinner(rewarded, this.instanceId, fallback, candidates, this.extras, null);
                                        StringBuilder builder = new StringBuilder("winner=rewarded provider=");
                                        String provider = AdLayoutUtils.providerOf(adId);
                                        ShowDiagnostics.logResult("showRewarded",
                                                builder.append(!provider.isEmpty() ? provider : missing).append(" est=- id=")
                                                .append(adId).toString());
                                    }
                                    // This path always shows from the rewarded placements, so it
                                    // is never cross-format.
                                    AdSessionManager.show(rewarded, manager, (RequestContext) this.context, placements, (RequestCallback) this.callback,
                                            "showRewarded", this.instanceId, adId, this.extras, false, false);
                                    return;
                                }
                                break;
                            }
                        }

                        // Mode 4 has no fallback formats, so reaching this point means no fill.
                        if (fallbackMode == 4) {
                            ShowDiagnostics.logResult("showRewarded", "reason=no_fill");
                            manager.failNoFill("showRewarded", rewarded, this.instanceId, (RequestCallback) this.callback, (RequestContext) this.context, rewarded, this.extras);
                        } else {
                            // The retry count feeds both the interstitial selection and the pick
                            // log.
                            int retries = AdSessionManager.retryCount(manager);
                            long startedAt = System.currentTimeMillis();
                            List interstitialCandidates = interstitials.candidates(false);
                            List nativeCandidates = natives.candidates(false);
                            // Here the refresh check sees only the two fallback lists, because no
                            // rewarded candidate was usable.
                            boolean refresh = AdSessionManager.shouldRefresh(manager, interstitialCandidates, nativeCandidates, null);
                            if (refresh) {
                                interstitialCandidates = interstitials.candidates(true);
                            }
                            if (refresh) {
                                nativeCandidates = natives.candidates(true);
                            }
                            int floor = manager.settings.floor;

                            SelectionResult pick;
                            if (fallbackMode != 0 && fallbackMode != 4) {
                                List interstitialList;
                                // Null lists are replaced with empty ones so the selectors never
                                // receive null.
                                if (interstitialCandidates != null) {
                                    interstitialList = interstitialCandidates;
                                } else {
                                    interstitialList = Collections.EMPTY_LIST;
                                }
                                List nativeList;
                                if (nativeCandidates != null) {
                                    nativeList = nativeCandidates;
                                } else {
                                    nativeList = Collections.EMPTY_LIST;
                                }
                                // Ordinal 0 selects among interstitials alone, 1 among natives,
                                // and 2 between both. Any other ordinal yields an empty pick,
                                // which ends in no fill.
                                int ordinal = FallbackOrdinals.of(fallbackMode);
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            pick = new SelectionResult(null, null, false, 6);
                                        } else {
                                            pick = StringUtils.selectBetween(interstitialList, nativeList, retries, refresh, floor);
                                        }
                                    } else {
                                        pick = StringUtils.selectFrom(nativeList, refresh);
                                    }
                                } else {
                                    pick = StringUtils.selectBetween(interstitialList, Collections.EMPTY_LIST, retries, refresh, floor);
                                }
                            } else {
                                // Modes 0 and 4 never pick a fallback, so the empty result leads
                                // to no fill.
                                pick = new SelectionResult(null, null, false, 6);
                            }

                            BidCandidate winner = pick.candidate;
                            if (winner == null) {
                                ShowDiagnostics.logResult("showRewarded", "reason=no_fill");
                                manager.failNoFill("showRewarded", rewarded, this.instanceId, (RequestCallback) this.callback, (RequestContext) this.context, rewarded, this.extras);
                            } else {
                                SelectionReason info = pick.reason;
                                String sourceLabel = AdSessionManager.sourceLabel(manager, winner);
                                int rank = AdSessionManager.rankOf(manager, winner);
                                ShowDiagnostics.fallbackCandidates(fallbackMode, interstitialCandidates, nativeCandidates);
                                ShowDiagnostics.logPick("showRewarded", retries, info, sourceLabel, rank, winner, startedAt,
                                        "fallback=".concat(FallbackModes.describe(fallbackMode)));
                                List fallbacks = ShowDiagnostics.fallbackCandidates(fallbackMode, interstitialCandidates, nativeCandidates);
                                SelectionReason recordedInfo = pick.reason;
                                // The reason's bucket is recorded when a reason exists; otherwise
                                // null is recorded.
                                manager.recordWinner(rewarded, this.instanceId, winner, fallbacks, this.extras,
                                        recordedInfo == null ? null : recordedInfo.bucket);
                                ShowDiagnostics.logResult("showRewarded", null);
                                // A native winner is shown from the native pool, and any other
                                // winner from the interstitial pool.
                                AdProviderPool winnerPool = (AdProviderPool) (winner.format == nativeFormat ? this.nativeSource : this.auxiliary);
                                String adKey = winnerPool.readyKey(winner.id);
                                // A winner without a ready key still ends in no fill, although it
                                // has already been recorded.
                                if (adKey == null) {
                                    manager.failNoFill("showRewarded", rewarded, this.instanceId, (RequestCallback) this.callback, (RequestContext) this.context, rewarded, this.extras);
                                } else {
                                    // Fallback winners are always shown as cross-format.
                                    AdSessionManager.show(rewarded, manager, (RequestContext) this.context, winnerPool, (RequestCallback) this.callback,
                                            "showRewarded", this.instanceId, adKey, this.extras, true, false);
                                }
                            }
                        }
                    }
                }
                // Every outcome of the rewarded branch has already been reported or shown by this
                // point.
                return;
            }
        }
    }
}
