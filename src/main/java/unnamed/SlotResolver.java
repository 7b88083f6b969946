package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

// The slot of an activity: the PatchLayer among its content's children and the view tagged "ad_placeholder".
public final class SlotResolver {
    public HostSlot resolve(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return null;
        }
        PatchLayer layer = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof PatchLayer) {
                layer = (PatchLayer) content.getChildAt(i);
            }
        }
        return new HostSlot(layer, content.findViewWithTag("ad_placeholder"));
    }
}
