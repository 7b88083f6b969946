/*
 * Receives the AdError describing why an operation failed.
 */
package unnamed;

public interface FailureCallback {
    void onFailure(AdError error);
}
