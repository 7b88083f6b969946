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
    private final Map<String, TaskCompletionSource<Void>> streams = new ConcurrentHashMap<>();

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

    // One realtime stream per installation; it stays open while there is no update to push, and the served values
    // are set before any stream opens.
    public Task<Void> openStream(String installationId, String token) {
        TaskCompletionSource<Void> stream = new TaskCompletionSource<>();
        streams.put(installationId, stream);
        return stream.getTask();
    }
}
