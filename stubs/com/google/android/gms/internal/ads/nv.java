// Stand-in for the ad SDK's error reporter: a(context) gives it, b() reports an error under a tag.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class nv {
    public static nv a(Context context) {
        return new nv();
    }

    public void b(String tag, Throwable error) {
        Log.e("Ads", tag, error);
    }
}
