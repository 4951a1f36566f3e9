/*
 * A client for the client telemetry API. A static descriptor ties the name ClientTelemetry.API to
 * a ClientTelemetryBuilder and a fresh key, and requestTelemetry sends the given q_2 data as a
 * task run through this client.
 */
package app.telemetry.client;

import android.content.Context;

import f5.f_2;

import m1.s_2;

import t4.i0_2;
import t4.k;

import com.google.android.gms.tasks.Task;

import u4.q_2;
import u4.r_2;

public final class TelemetryClient extends s4.c_2
{
    public static final s4.a_2 API;


    static {
        s4.a_2.f_2 clientKey = new s4.a_2.f_2();

        ClientTelemetryBuilder builder = new ClientTelemetryBuilder();
        API = new s4.a_2("ClientTelemetry.API", builder, clientKey);
    }

    public final Task requestTelemetry(q_2 data)
    {
        k.a_2 taskBuilder = new k.a_2();
        // Declares the feature the call needs; it is passed with b and d when the i0_2 is built
        // below.
        taskBuilder.c = new com.google.android.gms.common.Feature[]{f_2.a};
        taskBuilder.b = false;
        taskBuilder.a = new s_2(2, data);
        return c(2, new i0_2(taskBuilder, taskBuilder.c, taskBuilder.b, taskBuilder.d));
    }

    public TelemetryClient(Context context, r_2 options)
    {
        super(context, API, options, s4.c_2.a_2.b);
    }
}
