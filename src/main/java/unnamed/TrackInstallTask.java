/*
 * Runnable that asks the plugin to track an install and also acts as that call's result callback.
 * Success and failure each become one onConversion call on the adapter. Any throwable from the
 * install call is reported with area, plugin name and op instead of being propagated.
 */
package unnamed;

import java.util.Map;

public final class TrackInstallTask implements Runnable, ResultCallback {
    public final AttributionCallbackAdapter adapter;
    public final ConversionListener listener;
    public final Object plugin;
    public final PluginReporter reporter;
    public final String area;
    public final String pluginName;
    public final String op;

    public TrackInstallTask(AttributionCallbackAdapter adapter, ConversionListener listener, Object plugin,
            PluginReporter reporter, String area, String pluginName, String op) {
        this.adapter = adapter;
        this.listener = listener;
        this.plugin = plugin;
        this.reporter = reporter;
        this.area = area;
        this.pluginName = pluginName;
        this.op = op;
    }

    @Override
    public void run() {
        // The cast requires plugin to be a TenjinTracker; any other type throws
        // ClassCastException, which the catch reports.
        try {
            ((TenjinTracker) plugin).trackInstall(this);
        } catch (Throwable t) {
            reporter.report(area, pluginName, op, t);
        }
    }

    @Override
    public void onSuccess(Map info) {
        // Success passes info with a null error, and failure passes null info with the error.
        adapter.onConversion(pluginName, info, null, listener);
    }

    @Override
    public void onFailure(AdError error) {
        adapter.onConversion(pluginName, null, error, listener);
    }
}
