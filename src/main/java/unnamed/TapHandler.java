/*
 * Receives a tap at an x and y coordinate.
 */
package unnamed;

public interface TapHandler {
    void onTap(float x, float y);
}
