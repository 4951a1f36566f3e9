// Stand-in for Play-services' GmsClient: binds the service its start action names and wraps the binder.
package u4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public abstract class f_2 implements s4.a_2.e_2, ServiceConnection {
    private final Context context;
    private final t4.c_2 callbacks;
    private final t4.i_2 failedListener;
    private IInterface service;

    public f_2(Context context, Looper looper, int serviceId, c_2 settings, t4.c_2 callbacks, t4.i_2 failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public abstract boolean A();

    public abstract int h();

    public abstract IInterface r(IBinder binder);

    public abstract Feature[] t();

    public abstract Bundle v();

    public abstract String y();

    public abstract String z();

    @Override
    public final void connect() {
        // Binds without the real client's Play services version or feature checks. A failed bind
        // is passed on as r(null), so a failure is reported only if r returns null for a null
        // binder.
        if (!context.bindService(new Intent(z()).setPackage("com.google.android.gms"), this, Context.BIND_AUTO_CREATE)) {
            onServiceConnected(null, null);
        }
    }

    public final IInterface getService() {
        return service;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if ((service = r(binder)) != null) {
            callbacks.onConnected();
        } else {
            failedListener.onConnectionFailed(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Only drops the service and reports no suspension to the callbacks, unlike the real
        // client.
        service = null;
    }
}
