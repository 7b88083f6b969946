/*
 * Reports the current LifecycleStage, which LaunchedTask compares against a required stage.
 */
package unnamed;

public interface LifecycleSource {
    LifecycleStage currentStage();
}
