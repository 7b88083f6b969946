// Stand-in for Cronet's HttpEngine provider: available on Android 14 and later.
package org.chromium.net.impl;

import android.content.Context;
import android.os.Build;
import org.chromium.net.CronetProvider;

public class HttpEngineNativeProvider extends CronetProvider {
    public HttpEngineNativeProvider(Context context) {
        super(context);
    }

    public static boolean a() {
        return Build.VERSION.SDK_INT >= 34;
    }

    @Override
    public String getName() {
        return "HttpEngine-Native-Provider";
    }

    @Override
    public boolean isEnabled() {
        // Always true here, whatever a() reports. Cronet's provider is enabled only where
        // HttpEngine exists.
        return true;
    }
}
