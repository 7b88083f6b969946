/*
 * Empty class with no state, passed to PositionListener.
 */
package unnamed;

public final class PositionSnapshot {
}
