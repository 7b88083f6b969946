/*
 * A SessionSource that supplies an auth token and an installation id as Tasks.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface SessionInstallations extends SessionSource {
    Task<TokenResult> tokenTask();

    Task<String> installationIdTask();
}
