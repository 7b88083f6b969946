package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

// Backoff of one sGTM destination: the delay doubles from one minute with each failure, up to an hour.
public final class SgtmBackoff {
    public final zzpg scion;
    public int failures = 1;
    public long nextRetryMillis;

    public SgtmBackoff(zzpg scion) {
        this.scion = scion;
        nextRetryMillis = computeNextRetry();
    }

    public long computeNextRetry() {
        return scion.u().currentTimeMillis() + Math.min(3600000L, 60000L << Math.min(failures - 1, 6));
    }
}
