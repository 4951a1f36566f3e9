/*
 * Checks the arguments of an app open ad load, then either hands the work to AppOpenAdLoadTask on
 * a background executor or runs the same request inline on the calling thread. Both paths build a
 * manager object through g_2. They register a he that wraps the caller's callback and the ad unit
 * id, then pass the manager a request built from the context and the AdRequest's data. A
 * RemoteException from those calls is logged, not rethrown.
 */
package app.ads.loader;

import a4.g2_2;
import a4.g_2;
import a4.j0_2;
import a4.m;
import a4.o_2;
import a4.q3_2;
import a4.q_2;
import a4.r3_2;
import a4.x3_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.c_2;

import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.k00;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.r00;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.zq0;

import ads.AdRequest;

import u4.n_2;

public abstract class AppOpenAd {

    /**
     * Loads an app open ad; the load runs on a background executor when that is enabled.
     */
    @Deprecated
    public static void load(
            Context context, String adUnitId, AdRequest request, zq0 loadCallback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("adUnitId cannot be null.");
        }
        n_2.d("#008 Must be called on the main UI thread.");

        ni.b(context);
        // The background path is taken only when both boolean flags read here are true; if either
        // is false, the load continues synchronously below.
        if (((Boolean) xj.b.d()).booleanValue()) {
            if (((Boolean) q_2.d.c.a(ni.G8)).booleanValue()) {
                // Returns right after queuing the task so the inline request below is not also
                // issued.
                k00.a.execute(new AppOpenAdLoadTask(context, adUnitId, request, loadCallback));
                return;
            }
        }
        g2_2 requestData = request.a;
        rr adapterFactory = new rr();

        try {
            r3_2 adConfig = r3_2.v();
            m clientApi = o_2.f.b;
            clientApi.getClass();
            j0_2 adManager = (j0_2) new g_2(clientApi, context, adConfig, adUnitId, adapterFactory).d(context, false);
            // When no manager is produced, the load ends silently and this method never invokes
            // the callback.
            if (adManager != null) {
                // x3_2 gets 1 here, the same value AppOpenAdLoadTask always stores in requestType.
                adManager.O2(new x3_2(1));
                adManager.C3(new he(loadCallback, adUnitId));
                adManager.y3(q3_2.a(context, requestData));
            }
        } catch (RemoteException e) {
            r00.i("#007 Could not call remote method.", e);
        }
    }

    public abstract u3.o_2 a();

    public abstract void c(Activity activity);

    public abstract static class a_3 extends c_2
    {
        public a_3() {
            super(0);
        }
    }
}
