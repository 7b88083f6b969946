// Stand-in for the ad renderer's logger: writes to logcat.
package com.moloco.sdk.internal;

import android.util.Log;

public class MolocoLogger {
    public static void debugBuildLog(String tag, String message) {
        Log.d(tag, message);
    }
}
