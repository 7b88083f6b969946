/*
 * A Binder holding the AdSessionManager that SimpleTask hands to DispatchRunnable.
 */
package unnamed;

import android.os.Binder;

public final class SessionCallback extends Binder {
    public AdSessionManager manager;
}
