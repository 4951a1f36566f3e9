// Stand-in for the ad SDK's app-open load callback: told the loaded ad through onAdLoaded.
package com.google.android.gms.internal.ads;

import app.ads.loader.AppOpenAd;

public class zq0 extends AppOpenAd.a_3 {
}
