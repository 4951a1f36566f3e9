/*
 * A factory that the telemetry API descriptor uses to create a TelemetryService, casting the
 * generic api options to r_2 so the service can read them.
 */
package app.telemetry.client;

import android.content.Context;
import android.os.Looper;

import t4.i_2;

import u4.r_2;

public final class ClientTelemetryBuilder extends s4.a_2.a_3
{

    @Override
    public final s4.a_2.e_2 b(Context context, Looper looper, u4.c_2 settings, s4.a_2.c_2 apiOptions, t4.c_2 callbacks, i_2 failedListener)
    {
        return new TelemetryService(context, looper, settings, (r_2) apiOptions, callbacks, failedListener);
    }
}
