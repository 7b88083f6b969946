/*
 * Copies an activity's display width and height in pixels and its density into a plain snapshot
 * that does not follow later changes.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public int widthPixels;
    public int heightPixels;
    public float density;

    /**
     * Values come from the activity's resources, so they reflect that activity's configuration at
     * the time of the call.
     */
    public static ScreenMetrics of(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        ScreenMetrics m = new ScreenMetrics();
        m.widthPixels = dm.widthPixels;
        m.heightPixels = dm.heightPixels;
        m.density = dm.density;
        return m;
    }
}
