/*
 * Receives rewarded ad load results for AdManager. A failed load clears the stored ad and still
 * reports a reward to the listener.
 */
package app.dialogs;

import adload.AdLoadCallback;
import ads.LoadAdError;
import rewarded.RewardedAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the loaded rewarded ad in AdManager.rewardedAd.
 */
public final class RewardedAdLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdLoaded(final Object ad) {
        final RewardedAd rewardedAd = (RewardedAd) ad;
        Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
        AdManager.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        AdManager.rewardedAd = null;
        final AdManager.RewardListener rewardListener = AdManager.rewardListener;
        // The listener must be set before a load fails. When it is null, an
        // UninitializedPropertyAccessException is thrown, so the throw null after it is never
        // reached.
        if (rewardListener != null) {
            rewardListener.onRewarded();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rewardListener");
            throw null;
        }
    }
}
