/*
 * Adapts one source object to three callback roles by casting it to whatever the invoked method
 * needs: a logger for error reports, a bundle consumer for bundles, or a provider of a Context
 * whose package name get returns.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import analytics.AnalyticsHost;
import analytics.EventLogger;
import analytics.EventSink;
import consumers.BundleConsumer;
import dependency.ObjectProvider;
import inject.InstanceProvider;
import listeners.BundleListener;

public final class AppPackageProvider implements InstanceProvider, EventSink, BundleListener {

    public final Object source;

    public AppPackageProvider(Object source) {
        super();
        this.source = source;
    }


    @Override
    public void report(String name, Bundle bundle) {
        // An empty or null name sends the bundle to the logger as an _err event, stamped with the
        // current wall-clock time.
        if (!TextUtils.isEmpty(name)) {
            AnalyticsHost.verifyState();
            throw null;
        } else {
            ((EventLogger) this.source).logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
        }
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((BundleConsumer) source).accept(bundle);
    }


    @Override
    public Object get() {

        ObjectProvider contextProvider = (ObjectProvider) source;
        Context context = (Context) contextProvider.get();

        String packageName = context.getPackageName();
        // A null package name is rejected with an exception rather than returned.
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

}
