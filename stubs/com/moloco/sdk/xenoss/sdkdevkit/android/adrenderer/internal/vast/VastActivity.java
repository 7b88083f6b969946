// Stand-in for the ad renderer's VAST activity: the shared render state of the running ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import android.app.Activity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer;
import java.lang.ref.WeakReference;

public class VastActivity extends Activity {
    public static VastRenderer adRenderer;
    public static Object displayOptions;
    public static WeakReference<Activity> activityRef = new WeakReference<>(null);
    public static Object sessionState;
    public static Object sessionListener;
}
