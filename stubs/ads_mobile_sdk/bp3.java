// Stand-in for the ads SDK's app-ops watcher: its context, executor and watched ops.
package ads_mobile_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public class bp3 {
    public static String[] h = {"android:camera"};
    public final Context b;
    public final Executor c;

    public bp3(Context b, Executor c) {
        this.b = b;
        this.c = c;
    }
}
