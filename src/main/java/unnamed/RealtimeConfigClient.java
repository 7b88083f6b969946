/*
 * Holds what a realtime Remote Config stream needs (backoff store, clock, installations client,
 * executor) and a handler on the main looper for retries. canMakeRequest reports whether no
 * request is marked in progress. scheduleRetry clears that mark, then posts a DispatchRunnable of
 * kind 13 to the main looper once the stored backoff window has ended. The flag is read and
 * cleared under the instance lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;

// Keeps one realtime config stream open with Remote Config.
public final class RealtimeConfigClient {
    public boolean requestInProgress;
    public final BackoffStore metadataClient;
    public final Clock clock;
    public final InstallationsClient installations;
    public final Executor executor;
    /**
     * Retries posted through this handler run on the main thread, whatever thread scheduled them.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    public RealtimeConfigClient(BackoffStore metadataClient, Clock clock, InstallationsClient installations, Executor executor) {
        this.metadataClient = metadataClient;
        this.clock = clock;
        this.installations = installations;
        this.executor = executor;
    }

    public synchronized boolean canMakeRequest() {
        return !requestInProgress;
    }

    // The task completes when the stream closes.
    public Task openStream(String installationId, String token) {
        return FirebaseRemoteConfig.getInstance().openStream(installationId, token);
    }

    public void scheduleRetry() {
        synchronized (this) {
            requestInProgress = false;
        }
        // The delay is the backoff end time minus now; e.g. a backoff ending at 10500 ms with the
        // clock at 10000 ms waits 500 ms.
        long delay = metadataClient.getBackoffMetadata().backoffEndTime.getTime() - clock.currentTimeMillis();
        // A backoff that has already ended gives a negative delay, clamped to 0 so the retry is
        // posted at once.
        retryHandler.postDelayed(new DispatchRunnable(this, 13), Math.max(0, delay));
    }
}
