// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class r00 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
