// Stand-in for the ad SDK's ad manager: y3 loads the ad, which succeeds at once and is handed to the C3 listener.
package a4;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.he;

public final class j0_2 {
    private he listener;

    public void O2(x3_2 options) throws RemoteException {
    }

    public void C3(he listener) throws RemoteException {
        this.listener = listener;
    }

    public void y3(q3_2 request) throws RemoteException {
        if (listener != null) listener.a();
    }
}
