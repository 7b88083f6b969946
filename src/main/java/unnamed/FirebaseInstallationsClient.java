/*
 * Adapts FirebaseInstallations to InstallationsClient, returning its asynchronous Tasks for the
 * installation id and the token directly to the caller.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsClient implements InstallationsClient {
    public final FirebaseInstallations installations;

    public FirebaseInstallationsClient(FirebaseInstallations installations) {
        this.installations = installations;
    }

    @Override
    public Task requestId() {
        return installations.getId();
    }

    @Override
    public Task requestToken() {
        return installations.getToken();
    }
}
