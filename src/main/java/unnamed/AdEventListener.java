/*
 * Receives an ad event as a single integer code.
 */
package unnamed;

public interface AdEventListener {
    void onAdEvent(int code);
}
