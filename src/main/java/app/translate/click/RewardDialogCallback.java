/*
 * Confirm handler for the success dialog shown after a rewarded ad; on confirm it starts another
 * rewarded ad load with a default AdRequest and the reward_ad_id unit.
 */
package app.translate.click;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.trans.TranslateActivity;

import app.alerts.ErrorDialog;
import app.dialogs.RewardedAdLoadCallback;
import ads.AdRequest;
import rewarded.RewardedAd;

public final class RewardDialogCallback implements ErrorDialog.DialogListener {
        public final TranslateActivity activity;

    public RewardDialogCallback(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override // DialogListener
    public final void onConfirm() {
        // Preload next ad
        TranslateActivity context = activity;
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        AdRequest adRequest = new AdRequest(builder);
        String rewardAdId = context.getString(R.string.reward_ad_id);
        // With the load in RewardAdCallback.onRewardDismissed, a dismissal followed by a confirm
        // starts two loads for the same unit.
        RewardedAd.load(context, rewardAdId, adRequest, new RewardedAdLoadCallback());
    }
}
