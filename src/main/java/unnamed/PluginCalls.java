/*
 * Logs the start of an automatic remote-config fetch, and dispatches one action per plugin onto
 * the tracker at the same index.
 */
package unnamed;

import java.util.List;

public final class PluginCalls {
    public static void logAutoFetchStart(String plugin) {
        AdLog.debug("RemoteConfig", "-------------------- autoFetchAndActivate begin --------------------");
        AdLog.debug("RemoteConfig", "fetch start | plugin=" + plugin + " | trigger=autoFetch");
    }

    // Runs the action for plugin i on tracker i; a throw is reported under the plugin's name.
    public static void dispatchAll(List plugins, List trackers, AttributionCallbackAdapter adapter, PluginReporter reporter,
            String area, String op, Diagnostics names, AttributionEventTask action) {
        // trackers must hold at least as many items as plugins, because the two lists are paired
        // by index only.
        for (int i = 0; i < plugins.size(); i++) {
            Object plugin = plugins.get(i);
            ((AttributionTracker) trackers.get(i)).execute(() -> {
                // The try sits inside the task, so a throw stays in that task and is turned into a
                // report under the plugin's name.
                try {
                    action.invoke(plugin);
                } catch (Throwable t) {
                    reporter.report(area, names.nameOf(plugin), op, t);
                }
            });
        }
    }
}
