package unnamed;

public final class UninitializedPropertyException extends RuntimeException {
    public UninitializedPropertyException(String message, int kind) {
        super(message);
    }
}
