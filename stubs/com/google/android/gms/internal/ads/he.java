// Stand-in for the ad SDK's app-open load listener: hands the loaded app-open ad to the app's load callback.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import app.ads.loader.AppOpenAd;

public final class he {
    private final AppOpenAd.a_3 callback;

    public he(AppOpenAd.a_3 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a() {
        callback.onAdLoaded(new AppOpenAd() {
            @Override
            public u3.o_2 a() {
                return new u3.o_2();
            }

            @Override
            public void c(Activity activity) {
            }
        });
    }
}
