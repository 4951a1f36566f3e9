// Stand-in for Play-services' remote call of the telemetry client: logs the data to the bound service.
package m1;

import android.os.RemoteException;

import app.telemetry.client.ClientTelemetryService;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public final class s_2 implements BiConsumer<Object, TaskCompletionSource<Object>> {
    private final u4.q_2 data;

    public s_2(int kind, u4.q_2 data) {
        this.data = data;
    }

    @Override
    public void accept(Object client, TaskCompletionSource<Object> result) {
        try {
            ((ClientTelemetryService) ((u4.f_2) client).getService()).log(data);
            result.setResult(null);
        } catch (RemoteException e) {
            result.setException(e);
        }
    }
}
