/*
 * Runs one Firebase Remote Config fetchAndActivate and handles its result. run stamps the start
 * time and registers this task as the completion listener, so onComplete can only follow run.
 * onComplete builds a log suffix with trigger and elapsed time, then either copies all fetched
 * values into the manager's map or builds an AdError. It then notifies the manager's ad object and
 * the callback, in that order.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

// Kind 12 is the automatic fetch on the first resume; kind 15 a fetch the game asked for.
public final class RemoteConfigFetchTask implements Runnable, OnCompleteListener<Boolean> {
    public final RemoteConfigManager manager;
    public final int kind;
    public ResultCallback callback;
    private long start;

    public RemoteConfigFetchTask(RemoteConfigManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            PluginCalls.logAutoFetchStart("firebase");
        }
        start = SystemClock.elapsedRealtime();
        ((FirebaseRemoteConfig) manager.plugin).fetchAndActivate().addOnCompleteListener(this);
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // elapsedRealtime does not jump with wall-clock changes; e.g. a start of 5000 and a
        // completion at 5320 log elapsed=320ms.
        String line = " | plugin=firebase | trigger=" + (kind == 12 ? "autoFetch" : "fetch") + " | elapsed="
                + (SystemClock.elapsedRealtime() - start) + "ms";
        AdError error = null;
        if (task.isSuccessful()) {
            // putAll adds and overwrites keys but never removes keys the manager already holds.
            manager.values.putAll(((FirebaseRemoteConfig) manager.plugin).getAll());
            AdLog.info("RemoteConfig", "fetch success" + line);
        } else {
            error = new AdError(8, 4, "fetchAndActivate failed", task.getException());
            AdLog.error("RemoteConfig", "fetch fail" + line + " | category=" + ErrorCategory.label(8) + " | code=4", error.cause);
        }
        // The ad object gets rc_ready or rc_fail whether or not a callback is set.
        if (manager.ads != null) {
            new TaskRunnable(0, manager.ads, error == null ? "rc_ready" : "rc_fail", null).run();
        }
        if (callback != null) {
            // The callback gets an immutable copy of the values on success, or null with the error
            // on failure.
            new TaskRunnable(4, error, error == null ? MapUtils.toImmutableMap(manager.values) : null, callback).run();
        }
        if (kind == 12) {
            AdLog.debug("RemoteConfig", "-------------------- autoFetchAndActivate end ----------------------");
        }
    }
}
