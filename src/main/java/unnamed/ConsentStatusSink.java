/*
 * Receives a consent status, with flags for whether ads may be requested, whether privacy options
 * are required and whether there was a failure.
 */
package unnamed;

public interface ConsentStatusSink {
    void update(ConsentStatus status, boolean canRequestAds, boolean privacyOptionsRequired, boolean failed);
}
