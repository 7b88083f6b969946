/*
 * Receives per-track sinks, an end-of-tracks signal and a seek index.
 */
package unnamed;

public interface ExtractorOutputTarget {
    TrackSink track(int id, int type);

    void endTracks();

    void seekMap(SeekIndex seekIndex);
}
