package unnamed;

public final class Logger22 {
    public static void error(String msg) {
        throw new RuntimeException(msg);
    }
}
