// Stand-in for the ads SDK's shared exception reporter: logs what it is given.
package ads_mobile_sdk;

import android.util.Log;

public final class ji3 {
    private static final ji3 shared = new ji3();
    public boolean m;

    public static ji3 a() {
        return shared;
    }

    public ji3 e() {
        return this;
    }

    public void a(Throwable t) {
        Log.w("ji3", t);
    }
}
