/*
 * Handles the end of a rewarded ad in TranslateActivity. On dismissal it stores a new count under
 * the translatrechactorCount preference, shows a success dialog whose confirm goes to
 * RewardDialogCallback, and starts loading the next rewarded ad. onRewarded does nothing, so the
 * refill happens on dismissal only.
 */
package app.translate.click;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.trans.TranslateActivity;

import app.alerts.ErrorDialog;
import app.dialogs.AdManager;
import app.dialogs.RewardedAdLoadCallback;
import ads.AdRequest;
import rewarded.RewardedAd;
import app.prefs.PreferenceHelper;

public final class RewardAdCallback implements AdManager.RewardListener {
    public final TranslateActivity activity;

    public RewardAdCallback(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRewardDismissed() {
        TranslateActivity translateActivity = activity;
        // The count is written before the dialog is shown, so it is updated even if the user never
        // confirms.
        PreferenceHelper.put(0, 10000002, translateActivity, "translatrechactorCount");
        String sucess = translateActivity.getString(R.string.sucess);
        String congretulationNowYouHaveRefilledToUseFuther = translateActivity.getString(R.string.congretulation_now_you_have_refilled_to_use_futher);
        new ErrorDialog(sucess, congretulationNowYouHaveRefilledToUseFuther, new RewardDialogCallback(translateActivity)).show(translateActivity);

        // Preload next ad
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        AdRequest adRequest = new AdRequest(builder);
        String rewardAdId = translateActivity.getString(R.string.reward_ad_id);
        // The result goes to a fresh RewardedAdLoadCallback; this method keeps no reference to the
        // load.
        RewardedAd.load(translateActivity, rewardAdId, adRequest, new RewardedAdLoadCallback());
    }

    @Override
    public final void onRewarded() {
        // No-op
    }
}
