// Stand-in for the measurement remote service interface.
package com.google.android.gms.measurement.internal;

import android.os.RemoteException;

public interface zzgb {
    String y(zzr appInfo) throws RemoteException;

    void f0(zzr appInfo, zzaf status) throws RemoteException;
}
