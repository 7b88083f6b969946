package unnamed;

public final class AdError2 {
    public final int category;
    public final int code;
    public final String message;
    public final Throwable cause;

    public AdError2(int category, int code, String message, Throwable cause) {
        this.category = category;
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static AdError2 of(int code, String message) {
        return new AdError2(0, code, message, null);
    }

    @Override
    public String toString() {
        return "AdError2{category=" + ErrorCategory.label(category) + ", code=" + code + ", message=" + message + "}";
    }
}
