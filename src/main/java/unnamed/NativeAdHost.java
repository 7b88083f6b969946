/*
 * Keeps the native overlay and patch states and takes their views off screen. setLoading and
 * setBlocked drop a state only when asked to replace it, and setShowing drops the overlay only
 * when hiding; each routes through drop. InstrumentedNativeAdHost reads overlayState to stamp the
 * impression time and reports events through reporter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class NativeAdHost {
    public final SlotResolver slotResolver = new SlotResolver();
    public final AdReporter reporter;
    public NativeOverlayState overlayState;
    public NativeOverlayState patchState;
    public boolean suspended;
    public boolean released;

    public NativeAdHost(AdReporter reporter) {
        this.reporter = reporter;
    }

    // Drops the recorded overlay before a new one is built.
    public static void setLoading(NativeAdHost host, boolean replace) {
        if (replace) {
            // Assigning the result back clears the field, so the next overlay starts from null.
            host.overlayState = drop(host, host.overlayState);
        }
    }

    // Drops the recorded patch before a new one is built.
    public static void setBlocked(NativeAdHost host, boolean replace) {
        if (replace) {
            host.patchState = drop(host, host.patchState);
        }
    }

    /**
     * Hiding drops the overlay; showing changes nothing in this method.
     */
    public static void setShowing(NativeAdHost host, boolean showing) {
        if (!showing) {
            host.overlayState = drop(host, host.overlayState);
        }
    }

    // Takes the views of a state off screen and shows the slot placeholder again; returns null.
    static NativeOverlayState drop(NativeAdHost host, NativeOverlayState state) {
        if (state != null) {
            // closed is set and the reveal cancelled through root before root and adView are
            // detached from their parents.
            state.closed = true;
            cancelReveal(state);
            removeLayout(state.root);
            removeLayout(state.adView);
            // A state with no activity has no slot to look up, so no placeholder is shown.
            HostSlot slot = state.activity == null ? null : host.slotResolver.resolve(state.activity);
            if (slot != null && slot.placeholder != null) {
                slot.placeholder.setVisibility(View.VISIBLE);
            }
        }
        return null;
    }

    public static void removeLayout(View view) {
        // A view with no parent, or a parent that isn't a ViewGroup, stays as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void registerOverlay(NativeAdHost host, NativeOverlayState state, String tag) {
        // Only logs; it changes no state on the host.
        AdLog.info("Plugin/AdMob/Native", "overlay registered id=" + state.instanceId + " tag=" + tag);
    }

    public static void cancelReveal(NativeOverlayState state) {
        if (state.root != null && state.revealTask != null) {
            state.root.removeCallbacks(state.revealTask);
        }
        // The task and deadline are reset even when nothing was posted to cancel.
        state.revealTask = null;
        state.checkDeadline = 0L;
    }
}
