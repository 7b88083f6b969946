/*
 * Plain FrameLayout with its own type, held by NativeOverlayState as the layer.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public final class PatchLayer extends FrameLayout {
    public PatchLayer(Context context) {
        super(context);
    }
}
