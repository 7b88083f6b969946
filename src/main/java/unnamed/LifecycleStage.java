/*
 * Stages in ascending order; LaunchedTask compares them by this declaration order.
 */
package unnamed;

public enum LifecycleStage {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
