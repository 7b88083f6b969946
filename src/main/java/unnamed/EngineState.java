/*
 * Engine lifecycle states, listed from shut down through to having pending work.
 */
package unnamed;

public enum EngineState {
    ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork
}
