package unnamed;

import android.util.Log;

public final class MediaLog {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
