// Stand-in for Play Core's Binder proxy base: builds parcels with the interface token and sends one-way calls.
package com.google.android.gms.internal.playcore_hsdp;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class zza {
    private final IBinder remote;
    private final String descriptor;

    public zza(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel z0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void A0(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
