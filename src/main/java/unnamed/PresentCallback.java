/*
 * Reports the outcome of a presentation: onShown, or onFailed with the AdError.
 */
package unnamed;

public interface PresentCallback {
    void onShown();

    void onFailed(AdError error);
}
