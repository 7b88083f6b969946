package unnamed;

public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
