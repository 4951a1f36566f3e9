/*
 * Static helper that stores an IBinder in a Bundle under the given key by forwarding to
 * Bundle.putBinder.
 */
package app.bundle;

import android.os.Bundle;
import android.os.IBinder;

public final class BinderBundleKt {
    public static final void putBinder(Bundle bundle, String str, IBinder iBinder) {
        bundle.putBinder(str, iBinder);
    }
}
