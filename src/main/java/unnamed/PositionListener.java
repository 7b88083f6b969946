/*
 * Receives the old and new position snapshots together with an index.
 */
package unnamed;

public interface PositionListener {
    void onPositionChanged(PositionSnapshot oldSnapshot, PositionSnapshot newSnapshot, int index);
}
