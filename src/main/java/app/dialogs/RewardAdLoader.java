package app.dialogs;

import android.content.Context;

import com.quasavan.languagetranslator.R;

import ads.AdRequest;
import rewarded.RewardedAd;
import kotlin.jvm.internal.Intrinsics;

/**
 * On dismissal (D()) tells the reward listener and loads the next rewarded ad; the result arrives
 * in RewardedAdLoadCallback.
 */
public final class RewardAdLoader extends androidx.activity.result.c_2 {
    public final Context context;

    public RewardAdLoader(final Context context) {
        this.context = context;
    }

    @Override
    public final void D() {
        AdManager.rewardListener.onRewardDismissed();
        final Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        final AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        final AdRequest adRequest = new AdRequest(builder);
        final RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback();
        RewardedAd.load(context, context.getString(R.string.reward_ad_id), adRequest, rewardedAdLoadCallback);
    }

    /**
     * Clears AdManager.interstitialAd only; a loaded rewarded ad in AdManager.rewardedAd is kept.
     */
    @Override
    public final void I() {
        AdManager.interstitialAd = null;
    }
}
