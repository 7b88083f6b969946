/*
 * Plain mutable record of one overlay presentation: ids, scene and extras, the callback, the views
 * and activity, a closed flag, a reveal task with its delay, and timestamps; it holds no logic.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public final class NativeOverlayState {
    public String instanceId;
    public String scene;
    public Map extras;
    public PresentCallback callback;
    public PatchLayer layer;
    public View adView;
    public Activity activity;
    public View root;
    public View shell;
    public boolean closed;
    public TaskRunnable revealTask;
    public long revealDelayMs;
    public long shownAt;
    public long checkDeadline;
}
