// Stand-in for Firebase Remote Config: fetchAndActivate serves the values put in `remote`; realtime streams stay open.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    public final Map<String, String> remote = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        active.putAll(remote);
        return Tasks.forResult(true);
    }

    public Map<String, String> getAll() {
        return new HashMap<>(active);
    }

    // The served values are set before any stream opens, so a realtime stream has no update to push: it stays open.
    public Task<Void> openStream(String installationId, String token) {
        return new TaskCompletionSource<Void>().getTask();
    }
}
