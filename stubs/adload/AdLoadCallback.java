// Stand-in for the ad SDK's AdLoadCallback: told the loaded ad, or the load error.
package adload;

import ads.LoadAdError;

public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
