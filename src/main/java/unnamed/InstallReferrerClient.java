/*
 * Each requestReferrer call opens its own connection, reports exactly one outcome to the listener
 * and then closes that connection.
 */
package unnamed;

import android.content.Context;

// The install referrer plugin over the Play Install Referrer client.
public final class InstallReferrerClient implements InstallReferrerPlugin {
    public final Context context;

    public InstallReferrerClient(Context context) {
        this.context = context;
    }

    public void requestReferrer(InstallReferrerListener listener) {
        com.android.installreferrer.api.InstallReferrerClient client = new com.android.installreferrer.api.InstallReferrerClient(context);
        client.startConnection(code -> {
            // 0 is the library's OK response; any other code becomes a failure that carries that
            // code.
            if (code == 0) {
                listener.onSuccess(client.getInstallReferrer(), client.getReferrerClickTimestampSeconds(),
                        client.getInstallBeginTimestampSeconds());
            } else {
                listener.onFailure(new AdError(9, code, "install referrer setup failed", null));
            }
            // Runs after either outcome, so one request holds the connection only until it
            // answers.
            client.endConnection();
        });
    }
}
