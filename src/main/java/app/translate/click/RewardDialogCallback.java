package app.translate.click;

import com.quasavan.languagetranslator.R;
import com.quasavan.translator.trans.TranslateActivity;

import app.alerts.ErrorDialog;
import app.dialogs.RewardAdLoadListener;

public final class RewardDialogCallback implements ErrorDialog.DialogListener {
        public final TranslateActivity activity;

    public RewardDialogCallback(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override // DialogListener
    public final void onConfirm() {
        // Preload next ad
        TranslateActivity context = activity;
        // Confirming the success dialog starts a reward ad load, in addition to the one
        // RewardAdCallback already started.
        u3.e_2.a_2 builder = new u3.e_2.a_2();
        u3.e_2 adRequest = new u3.e_2(builder);
        String rewardAdId = context.getString(R.string.reward_ad_id);
        k4.b_2.b(context, rewardAdId, adRequest, new RewardAdLoadListener());
    }
}
