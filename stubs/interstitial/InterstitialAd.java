// Stand-in for the ad SDK's InterstitialAd: every load succeeds at once on the calling thread.
package interstitial;

import adload.AdLoadCallback;
import adload.LoadedAd;
import ads.AdRequest;
import android.content.Context;

public class InterstitialAd extends LoadedAd {
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        callback.onAdLoaded(new InterstitialAd());
    }
}
