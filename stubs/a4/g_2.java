// Stand-in for the ad SDK's remote creator of an ad manager for one ad unit.
package a4;

import android.content.Context;
import com.google.android.gms.internal.ads.rr;

public final class g_2 {
    public g_2(m clientApi, Context context, r3_2 adConfig, String adUnitId, rr adapterFactory) {
    }

    public j0_2 d(Context context, boolean remote) {
        return new j0_2();
    }
}
