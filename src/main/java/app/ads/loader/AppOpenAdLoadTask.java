/*
 * A Runnable that repeats AppOpenAd.load's inline request on whatever thread runs it, using the
 * context, ad unit id, request and callback captured at construction. A RemoteException from the
 * manager calls is logged. An IllegalStateException from anywhere in the body is reported through
 * nv with the label AppOpenAd.load instead of escaping the executor thread.
 */
package app.ads.loader;

import a4.g2_2;
import a4.g_2;
import a4.j0_2;
import a4.m;
import a4.o_2;
import a4.q3_2;
import a4.r3_2;
import a4.x3_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.he;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.r00;
import com.google.android.gms.internal.ads.rr;
import com.google.android.gms.internal.ads.zq0;

import ads.AdRequest;

/*
 * Loads an app open ad off the main thread.
 */
public final class AppOpenAdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final AppOpenAd.a_3 callback;
    public final AdRequest request;
    /**
     * The constructor always sets this to 1, and run skips the x3_2 call only for 3, so with this
     * constructor that call is always made.
     */
    public final int requestType;

    public AppOpenAdLoadTask(
            Context context, String adUnitId, AdRequest request, zq0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.requestType = 1;
        // The zq0 argument is stored in a field typed AppOpenAd.a_3, so this assignment needs zq0
        // to be a subtype of that class.
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            try {
                g2_2 requestData = request.a;
                rr adapterFactory = new rr();

                r3_2 adConfig = r3_2.v();
                m clientApi = o_2.f.b;
                clientApi.getClass();
                j0_2 adManager = (j0_2) new g_2(clientApi, context, adConfig, adUnitId, adapterFactory).d(context, false);
                // A null manager ends the run without touching the callback.
                if (adManager == null) {
                    return;
                }

                if (requestType != 3) {
                    adManager.O2(new x3_2(requestType));
                }
                adManager.C3(new he(callback, adUnitId));
                adManager.y3(q3_2.a(context, requestData));
            } catch (RemoteException e) {
                r00.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            nv.a(context).b("AppOpenAd.load", e);
        }
    }
}
