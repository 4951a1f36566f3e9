package app.dialogs;

import adload.AdLoadCallback;
import adload.LoadedAd;
import ads.LoadAdError;

/**
 * Stores a loaded ad in AdManager.interstitialAd, or clears it on failure.
 */
public final class InterstitialAdCallback extends AdLoadCallback {
    @Override
    public final void onAdLoaded(final Object ad) {
        AdManager.interstitialAd = (LoadedAd) ad;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        AdManager.interstitialAd = null;
    }
}
