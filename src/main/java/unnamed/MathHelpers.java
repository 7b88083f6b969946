package unnamed;

public final class MathHelpers {
    public static int round(float f) {
        return Math.round(f);
    }
}
