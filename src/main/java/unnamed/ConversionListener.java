/*
 * Reports a plugin's install conversion. With info, it sends attribution.onInstall carrying the
 * plugin and the info to UnityHelper; otherwise it logs the error with the plugin name.
 */
package unnamed;

import com.easy.sdk.helper.unity.UnityHelper;

import java.util.Map;

public final class ConversionListener {
    public ConversionListener(int kind) {
    }

    public void onConversion(String plugin, Map info, AdError error) {
        if (info != null) {
            UnityHelper.sendEvent("attribution.onInstall", EventUtils.json("plugin", plugin, "info", info));
        } else {
            AdLog.error("Attribution", "trackInstall fail | plugin=" + plugin + " | " + error, null);
        }
    }
}
