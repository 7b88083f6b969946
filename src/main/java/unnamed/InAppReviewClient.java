package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class InAppReviewClient {
    // Logs under the "review" tag and sends the review result to the game.
    public static final StatusReporter logger = new StatusReporter("review");
    public final String packageName;
    public final ReviewServiceConnection connection;

    // Only an installed, enabled Play Store gives a connection.
    public InAppReviewClient(Context context) {
        packageName = context.getPackageName();
        boolean store;
        try {
            store = context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            store = false;
        }
        connection = store ? new ReviewServiceConnection() : null;
    }
}
