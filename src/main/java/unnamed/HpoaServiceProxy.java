/*
 * Passes the remote binder and a fixed descriptor string to its base class, and adds nothing else.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.playcore_hsdp.zza;

public final class HpoaServiceProxy extends zza implements HpoaService {
    public HpoaServiceProxy(IBinder remote) {
        super(remote, "unnamed.HpoaService");
    }
}
