/*
 * Empty class whose instances are passed as old and new positions to PlayerListener.
 */
package unnamed;

public final class PlaybackPosition {
}
