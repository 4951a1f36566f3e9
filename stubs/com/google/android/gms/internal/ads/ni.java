// Stand-in for the ad SDK's flag registry: b() loads the flags (none to load here), a() reads one; G8 is the app-open background-load flag (on).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ni {
    public static final xj G8 = new xj(true);

    public static void b(Context context) {
    }

    public Object a(xj flag) {
        return flag.d();
    }
}
