/*
 * A binder-backed connection for the client telemetry interface, created by ClientTelemetryBuilder
 * with the options it casts to r_2. It gives the f_2 base class the interface descriptor and the
 * start action string. It wraps the returned IBinder in a ClientTelemetryService proxy unless a
 * local implementation is found. It also builds a Bundle carrying the options' api name.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import t4.i_2;

import u4.f_2;
import u4.r_2;

public final class TelemetryService extends f_2 {
    public final r_2 options;

    @Override
    public final boolean A() {
        return true;
    }


    @Override
    public final int h() {
        return 203400000;
    }


    @Override
    public final IInterface r(IBinder iBinder)
    {
        ClientTelemetryService clientTelemetryService;
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            clientTelemetryService = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // queryLocalInterface returns a same-process implementation for this descriptor when
            // one exists; only otherwise is a new proxy wrapped around the binder.
            clientTelemetryService = (queryLocalInterface instanceof ClientTelemetryService) ? (ClientTelemetryService) queryLocalInterface : new ClientTelemetryService(iBinder);
        }
        return clientTelemetryService;
    }


    @Override
    public final com.google.android.gms.common.Feature[] t()
    {
        return f5.f_2.b;
    }


    @Override
    public final Bundle v()
    {
        r_2 telemetryOptions = this.options;
        // Throws NullPointerException when the options are null, before any Bundle is built.
        telemetryOptions.getClass();
        Bundle bundle = new Bundle();

        String str = telemetryOptions.b;
        // With no api name the returned Bundle is empty, not null.
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }


    @Override
    public final String y()
    {
        // Must match the descriptor queried in r, so the local-interface lookup finds the same
        // interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }


    @Override
    public final String z()
    {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    public TelemetryService(Context context, Looper looper, u4.c_2 settings, r_2 options, t4.c_2 callbacks, i_2 failedListener) {
        super(context, looper, 270, settings, callbacks, failedListener);
        this.options = options;
    }
}
