package unnamed;

public final class PlayerCore {
    public static int loadMarker;
}
