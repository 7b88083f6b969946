/*
 * Discontinuity callbacks: one takes only a reason, the other also takes the old and new
 * positions.
 */
package unnamed;

public interface PlayerListener {
    void onPositionDiscontinuity(int reason);

    void onPositionDiscontinuity(PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason);
}
