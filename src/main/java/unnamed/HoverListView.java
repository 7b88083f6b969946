package unnamed;

import android.content.Context;
import android.widget.ListView;

public class HoverListView extends ListView {
    public Runnable resolveHoverTask;

    public HoverListView(Context context) {
        super(context);
    }

    // The drawable state waits while a hover is being resolved.
    @Override
    protected void drawableStateChanged() {
        if (resolveHoverTask == null) {
            super.drawableStateChanged();
        }
    }
}
