/*
 * Click listener for a native ad host. For kind 2 it drops the current overlay and reports the
 * close with that overlay's details.
 */
package unnamed;

import android.view.View;

public final class HostClickListener implements View.OnClickListener {
    private final NativeAdHost host;
    private final int kind;

    public HostClickListener(NativeAdHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    // Kind 2 closes the overlay.
    @Override
    public void onClick(View view) {
        NativeOverlayState state = host.overlayState;
        // With no overlay, or any other kind, the click does nothing.
        if (kind == 2 && state != null) {
            // The state was read beforehand, so the report still uses the dropped overlay's id,
            // scene and extras.
            host.overlayState = NativeAdHost.drop(host, state);
            host.reporter.report(6, state.instanceId, state.scene, AdLayoutUtils.formatOf(state.instanceId), state.extras, null);
        }
    }
}
