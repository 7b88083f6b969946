/*
 * Forwards a plugin failure, with its area and operation, to CompositeAdapter.logPluginFailure.
 */
package unnamed;

public final class PluginReporter {
    public void report(String area, String plugin, String op, Throwable t) {
        CompositeAdapter.logPluginFailure(area, plugin, op, t);
    }
}
