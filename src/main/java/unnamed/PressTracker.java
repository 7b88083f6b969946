/*
 * Press and cancel flags plus a pointer position whose NaN coordinates mean unset; reset restores
 * NaN, and since NaN never compares equal, callers must test with Float.isNaN.
 */
package unnamed;

public final class PressTracker {
    public final Pointer pointerState = new Pointer();
    public boolean isPressed;
    public boolean isCancelled;

    public static final class Pointer {
        public float x = Float.NaN;
        public float y = Float.NaN;

        public void reset() {
            x = Float.NaN;
            y = Float.NaN;
        }
    }
}
