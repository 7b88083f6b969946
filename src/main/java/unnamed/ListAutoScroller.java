/*
 * Auto-scroll state for one HoverListView, held both as itself and as its ListView.
 */
package unnamed;

import android.widget.ListView;

public final class ListAutoScroller {
    public final HoverListView targetView;
    public final ListView listView;
    public final ScrollRamp scroller = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(HoverListView view) {
        this.targetView = view;
        this.listView = view;
    }

    public boolean shouldAnimate() {
        // canScrollList takes 1 for down and -1 for up; a velocity of 0 or less checks upward.
        return listView.canScrollList(scroller.velocity > 0 ? 1 : -1);
    }
}
