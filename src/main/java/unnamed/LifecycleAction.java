/*
 * Callback applied to each listener by LifecycleDispatcher.dispatch.
 */
package unnamed;

public interface LifecycleAction {
    void invoke(ActivityLifecycleListener listener);
}
