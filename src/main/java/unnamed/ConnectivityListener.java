/*
 * Sends each connectivity change to UnityHelper as a network.onChanged event carrying the
 * connected flag.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

public final class ConnectivityListener {
    public void onConnectivityChanged(boolean connected) {
        UnityHelper.sendEvent("network.onChanged", EventUtils.json("connected", connected));
    }
}
