/*
 * Robolectric tests for PresentTask in three forms. Mode 0 shows a native ad as an overlay on the
 * activity's content view, mode 1 lays it as a card inside a PatchLayer, and the rewarded form
 * draws from the rewarded pool and can fall back to another pool. Rec implements both the request
 * callback and the reporter: it counts shows, keeps failures and records each reported event as
 * "event:message". NativeAdHost holds the current overlay or patch state, which the tests check
 * after success, close and failure.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.mml.ninjadash.game.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PresentTaskTest {
    static final class Rec implements RequestCallback, AdReporter {
        int shown;
        final List<AdError> failed = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        public void onShown() {
            shown++;
        }

        public void onFailed(AdError error) {
            failed.add(error);
        }

        public void report(int event, String instanceId, String scene, String tag, Map extras, AdError error) {
            // A null error is written as "-", so a clean close appears as "6:-".
            events.add(event + ":" + (error == null ? "-" : error.message));
        }
    }

    public static final class NoContentActivity extends Activity {
        @Override
        public <T extends View> T findViewById(int id) {
            // Returning null for every id, the content view included, makes overlay placement fail
            // with "no_content".
            return null;
        }
    }

    private final Rec rec = new Rec();
    /**
     * The host also reports into Rec, so a close it handles lands in the same event list.
     */
    private final NativeAdHost host = new NativeAdHost(rec);

    private void present(Activity activity, Map extras, int mode) {
        // The mode chooses overlay (0) or patch (1). The extras can carry the size keys "_w" and
        // "_h".
        new PresentTask(host, activity, rec, "native:home:1", "home", "t", extras, new ads_mobile_sdk.bu1(), mode).run();
    }

    @Test
    public void overlayShowsInContentWithOneCloseAndRevealCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        present(activity, null, 0);
        NativeOverlayState state = host.overlayState;
        // The overlay root is the last child of content, so it sits on top of what the activity
        // already shows.
        assertSame(state.root, content.getChildAt(content.getChildCount() - 1));
        assertEquals(1, rec.shown);
        // 320x470 px at density 1: card 320-10, media (300, 300/(16/9)) = 300x168.
        assertEquals(310, state.adView.getLayoutParams().width);
        View media = state.adView.findViewById(R.id.ad_media_container);
        assertEquals(300, media.getLayoutParams().width);
        assertEquals(168, media.getLayoutParams().height);
        View close = state.adView.findViewById(R.id.ad_close_overlay);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, state.adView.findViewById(R.id.ad_close_top).getVisibility());
        // Only the overlay close button is visible, placed 8 px from the top.
        assertEquals(8, ((FrameLayout.LayoutParams) close.getLayoutParams()).topMargin);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The reveal task and the check deadline are set only after the looper runs.
        assertNotNull(state.revealTask);
        assertTrue(state.checkDeadline > 0);
        // Clicking close detaches the root, clears the host state and reports event 6 with no
        // error.
        close.performClick();
        assertNull(host.overlayState);
        assertNull(state.root.getParent());
        assertEquals("[6:-]", rec.events.toString());
    }

    @Test
    public void overlayWithoutContentViewFails() {
        present(Robolectric.buildActivity(NoContentActivity.class).setup().get(), null, 0);
        assertEquals("no_content", rec.failed.get(0).message);
        // Code 5 with "no_content" is also reported as event 7, and no overlay state remains.
        assertEquals(5, rec.failed.get(0).code);
        assertEquals("[7:no_content]", rec.events.toString());
        assertNull(host.overlayState);
        // A show that throws after its root is attached takes the root off the screen again.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int children = content.getChildCount();
        // A null ad makes the show throw.
        new PresentTask(host, activity, rec, "native:home:1", "home", "t", null, null, 0).run();
        assertEquals("native show threw", rec.failed.get(1).message);
        // The child count matches the count from before the show.
        assertEquals(children, content.getChildCount());
    }

    @Test
    public void patchLaysCardIntoLayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PatchLayer layer = new PatchLayer(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer);
        present(activity, null, 1);
        assertEquals(1, rec.shown);
        NativeAdView card = (NativeAdView) layer.getChildAt(0);
        assertSame(card, host.patchState.adView);
        // min(320-24, 360) x 168; media 296-12 wide, 168-96 high.
        assertEquals(296, card.getLayoutParams().width);
        assertEquals(168, card.getLayoutParams().height);
        View media = card.findViewById(R.id.ad_media_container);
        assertEquals(284, media.getLayoutParams().width);
        assertEquals(72, media.getLayoutParams().height);
    }

    @Test
    public void patchTooSmallOrWithoutLayerFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Presenting before any layer exists fails with "no patch layer for native".
        present(activity, null, 1);
        PatchLayer layer = new PatchLayer(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer);
        Map extras = new HashMap();
        extras.put("_w", "300");
        extras.put("_h", "100");
        // A 300x100 placement given through the extras is rejected as too small.
        present(activity, extras, 1);
        assertEquals("no patch layer for native", rec.failed.get(0).message);
        assertEquals("placement too small for patch layout got=300x100", rec.failed.get(1).message);
        // Both patch failures report event 7 with no error attached, unlike the "no_content" case,
        // and nothing is added to the layer.
        assertEquals("[7:-, 7:-]", rec.events.toString());
        assertEquals(0, layer.getChildCount());
        assertNull(host.patchState);
    }

    private void showRewarded(AdSessionManager manager) {
        // The manager goes first, then the instance id, the rewarded pool as the main group, Rec,
        // a fresh request, and the interstitial and native pools.
        new PresentTask(manager, "rewarded:home:1", null, (PlacementGroup) manager.pools.get(AdType.REWARDED), rec,
                manager.request(AdType.REWARDED, "home", null), manager.pools.get(AdType.INTERSTITIAL), manager.pools.get(AdType.NATIVE)).run();
    }

    @Test
    public void rewardedShowsRewardedOrFallsBack() {
        AdSessionManager manager = new AdSessionManager();
        manager.scheduler.context = RuntimeEnvironment.getApplication();
        // With a context set, reload fills the pools before the shows.
        manager.reload("test");
        showRewarded(manager);
        assertEquals(1, rec.shown);
        assertTrue(manager.pools.get(AdType.REWARDED).loaded.isEmpty());
        manager.lastShowAt = 0;
        // With the rewarded ad used up, this second show falls back to the interstitial pool and
        // empties it, and nothing fails.
        showRewarded(manager);
        assertEquals(2, rec.shown);
        assertTrue(manager.pools.get(AdType.INTERSTITIAL).loaded.isEmpty());
        assertTrue(rec.failed.isEmpty());
    }

    @Test
    public void rewardedReportsNoFillAndPolicyError() {
        AdSessionManager manager = new AdSessionManager();
        // Without a reload, the rewarded show fails with no_fill.
        showRewarded(manager);
        assertEquals("showRewarded no_fill rewarded", rec.failed.get(0).message);
        AdError policy = AdError.of(5, "policy");
        manager.pools.get(AdType.REWARDED).error = policy;
        manager.lastShowAt = 0;
        // With an error set on the rewarded pool, that exact AdError reaches the callback once the
        // looper has run, and no show is counted.
        showRewarded(manager);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(policy, rec.failed.get(1));
        assertEquals(0, rec.shown);
    }
}
