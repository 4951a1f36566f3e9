/*
 * A binder proxy that writes an interface token and the log data into a Parcel, then sends it to
 * the remote service.
 */
package app.telemetry.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import u4.q_2;

/**
 * The client telemetry service: an in-process binder carries its own instance, a remote one is
 * wrapped in this proxy, which sends each log as a one-way transaction.
 */
public class ClientTelemetryService implements IInterface {
    private final IBinder remote;

    public ClientTelemetryService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void log(q_2 data) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("com.google.android.gms.common.internal.service.IClientTelemetryService");
            data.writeToParcel(parcel, 0);
            // The call is one-way, so transact returns without waiting and needs no reply parcel.
            // The parcel is recycled in finally even if writing fails.
            remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
