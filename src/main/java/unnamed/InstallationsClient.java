/*
 * Two requests, for an id and a token, each returning a raw Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface InstallationsClient {
    Task requestId();

    Task requestToken();
}
