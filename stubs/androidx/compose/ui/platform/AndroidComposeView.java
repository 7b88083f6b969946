// Stand-in for Compose's AndroidComposeView: the last motion event and its re-send.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class AndroidComposeView extends View {
    public MotionEvent e0;
    public long f0;
    public int sentAction = -1;

    public AndroidComposeView(Context context) {
        super(context);
    }

    public void t(MotionEvent event, int action, long time, boolean forceHover) {
        sentAction = action;
    }
}
