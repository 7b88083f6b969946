// Stand-in for the ads SDK's overlay presenter: presents nothing.
package ads_mobile_sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

public class OverlayPresenter {
    public Object adContext;
    public Object session;

    public void present(ViewGroup parent, OverlayConfig config, Activity activity, Window window, Object adContext,
            Object session) {
    }
}
