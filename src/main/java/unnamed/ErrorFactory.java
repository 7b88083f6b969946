package unnamed;

public final class ErrorFactory {
    public static AdError2 fromThrowable(String op, Throwable t) {
        return new AdError2(0, 4, op + " threw", t);
    }
}
