/*
 * Turns a numeric error category into a label string.
 */
package unnamed;

public final class ErrorCategory {
    private static final String[] LABELS = {"general", "", "", "", "ads", "", "", "attribution", "remote_config", "install_referrer", "asset_pack"};

    private ErrorCategory() {
    }

    public static String label(int category) {
        // Out-of-range and blank slots fall back to the number itself: label(4) is "ads", while
        // label(1) and label(-1) give "1" and "-1".
        return category >= 0 && category < LABELS.length && !LABELS[category].isEmpty() ? LABELS[category] : String.valueOf(category);
    }
}
